// Stand-in for kotlin.collections.CollectionsKt under a guessed name.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsHelper {
    public static List listOf(Object element) { return CollectionsKt.listOf(element); }
}
