// Stand-in for kotlin.text.StringsKt under its shrunk name; hands on to kotlin-stdlib's split.
package i6;

import java.util.List;

import kotlin.text.StringsKt;

public final class h_2 {
    public static List q0(CharSequence text, String[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }
}
