// Stand-in for kotlin.jvm.internal.Intrinsics under a guessed name; hands on to kotlin-stdlib.
package o5;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
