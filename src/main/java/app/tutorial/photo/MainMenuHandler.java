/*
 * Handles the main toolbar's menu clicks for a fragment: the settings item opens SettingsFragment
 * through the fragment's AppActivity.
 */
package app.tutorial.photo;

import android.view.MenuItem;

import app.base.BaseFragment;
import udenity.draw.rockets.R;
import udenity.draw.tutorials.howtodraw.AppActivity;

/**
 * The main toolbar's menu: its settings item opens the settings screen.
 */
public final class MainMenuHandler {
    public final BaseFragment fragment;

    public MainMenuHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        final AppActivity activity = fragment.appActivity();
        // Returns false, leaving the click unhandled, when the fragment has no AppActivity or the
        // item isn't settings.
        if (activity == null || item.getItemId() != R.id.settings) return false;
        activity.showFragment(new SettingsFragment());
        return true;
    }
}
