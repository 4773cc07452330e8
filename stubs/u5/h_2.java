// Stand-in for kotlin.collections.EmptyList under its shrunk name.
package u5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h_2 {
    public static final List j = CollectionsKt.emptyList();
}
