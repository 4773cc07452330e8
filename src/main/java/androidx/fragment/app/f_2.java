package androidx.fragment.app;

import app.tutorial.photo.TutorialFragment;
import model.ItemEntry;

/**
 * A tutorial screen still to be given its tutorial (see tk.u).
 */
public final class f_2 {
    public final TutorialFragment fragment;
    public final ItemEntry tutorial;

    public f_2(TutorialFragment fragment, ItemEntry tutorial) {
        this.fragment = fragment;
        this.tutorial = tutorial;
    }
}
