/*
 * Handles a toolbar navigation click by kind, acting through the fragment's AppActivity; nothing
 * happens if the fragment has no such activity.
 */
package app.tutorial.photo;

import android.view.Gravity;
import android.view.View;

import app.base.BaseFragment;
import udenity.draw.tutorials.howtodraw.AppActivity;

/**
 * The toolbar's navigation button: kind 0 goes back, 1 opens the categories drawer, 2 opens More apps.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public ToolbarClickListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        final AppActivity activity = fragment.appActivity();
        if (activity == null) return;
        switch (kind) {
            case 0: activity.getFragmentManager().popBackStack(); break;
            // Kind 1 needs the fragment to be a TutorialsCategoriesFragment, because the cast
            // throws otherwise.
            case 1: ((TutorialsCategoriesFragment) fragment).getDrawerLayout().openDrawer(Gravity.START); break;
            // Any kind other than 0 or 1 opens More apps.
            default: activity.showFragment(new MoreAppsFragment());
        }
    }
}
