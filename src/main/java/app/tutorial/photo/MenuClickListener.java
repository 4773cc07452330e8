package app.tutorial.photo;

import android.view.MenuItem;
import android.widget.Toolbar;

/**
 * Hands the toolbar's menu clicks on to the menu handler.
 */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final MainMenuHandler handler;

    public MenuClickListener(MainMenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return handler.onMenuItemClick(item);
    }
}
