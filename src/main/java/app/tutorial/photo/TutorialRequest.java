package app.tutorial.photo;

import model.ItemEntry;

/**
 * A tutorial screen still to be given its tutorial (see FragmentArguments.withTutorial).
 */
public final class TutorialRequest {
    public final TutorialFragment fragment;
    public final ItemEntry tutorial;

    public TutorialRequest(TutorialFragment fragment, ItemEntry tutorial) {
        this.fragment = fragment;
        this.tutorial = tutorial;
    }
}
