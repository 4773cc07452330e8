// Stand-in for kotlin.text.Charsets under its shrunk name.
package i6;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
}
