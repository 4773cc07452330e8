package app.catalog;

import model.ItemEntry;

/**
 * Wraps one ItemEntry that is checked and fixed at construction.
 */
public final class TutorialItem extends ListItem {
    public final ItemEntry tutorial;

    public TutorialItem(ItemEntry tutorial) {
        o5.m_2.l(tutorial, "tutorial");
        this.tutorial = tutorial;
    }
}
