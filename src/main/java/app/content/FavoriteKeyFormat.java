/*
 * Formats a Kotlin Pair as its two parts joined by a comma; for example, Pair("pkg", 7) gives
 * "pkg,7".
 */
package app.content;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Writes a favorites pair as "first,second".
 */
public final class FavoriteKeyFormat implements Function1<Object, String> {
    /**
     * One shared instance, since it keeps no state.
     */
    public static final FavoriteKeyFormat INSTANCE = new FavoriteKeyFormat();

    @Override
    public String invoke(Object pair) { return ((Pair) pair).getFirst() + "," + ((Pair) pair).getSecond(); }
}
