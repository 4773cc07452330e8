package screen;

import app.tutorial.photo.TutorialFragment;
import model.ItemEntry;

/**
 * The tutorial screen's page: the tutorial, the page index from 0, and whether the controls show.
 */
public final class PageState {
    public final TutorialFragment fragment;
    public final ItemEntry entry;
    public int index;
    public boolean active = true;

    public PageState(TutorialFragment fragment, ItemEntry entry, int index) {
        this.fragment = fragment;
        this.entry = entry;
        this.index = index;
    }

    /** Shows the controls when they were hidden, or hides them. */
    public final void refresh() {
        active = !active;
        TutorialFragment.updateControlsVisibility(fragment, active, index, entry.getPageCount(), false);
    }
}
