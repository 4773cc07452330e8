// Stand-in for kotlin.collections.MapsKt.getValue under its shrunk name (NoSuchElementException for a missing key).
package u5;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class j_2 {
    public static Object g1(Object key, Map map) { return MapsKt.getValue(map, key); }
}
