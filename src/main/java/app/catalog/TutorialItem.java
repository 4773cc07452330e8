/*
 * List item wrapping one tutorial entry; null is rejected at construction, and card clicks report
 * it.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import model.ItemEntry;

public final class TutorialItem extends ListItem {
    public final ItemEntry tutorial;

    public TutorialItem(ItemEntry tutorial) {
        Intrinsics.checkNotNullParameter(tutorial, "tutorial");
        this.tutorial = tutorial;
    }
}
