// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin.io.closeFinally under their shrunk name; hands on to kotlin-stdlib.
package o5;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class m_2 {
    public static void k(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void l(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void i(Object value) { Intrinsics.checkNotNull(value); }

    public static void r(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static void Z(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
