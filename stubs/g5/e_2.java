// Stand-in for kotlin-stdlib helpers under a shrunk name (throwOnFailure, readText, appendElement), and the
// fragment helper C the screens call; hands on to kotlin-stdlib.
package g5;

import android.app.Fragment;
import android.os.Bundle;

import java.io.Reader;

import kotlin.ResultKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

public final class e_2 {
    public static void J(Object result) { ResultKt.throwOnFailure(result); }

    public static String v(Reader reader) { return TextStreamsKt.readText(reader); }

    public static void a(StringBuilder builder, Object element, Function1 transform) {
        builder.append(transform != null ? (CharSequence) transform.invoke(element) : String.valueOf(element));
    }

    /** The fragment, ready to be shown: with an (empty) arguments bundle. */
    public static <T extends Fragment> T C(T fragment) {
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
