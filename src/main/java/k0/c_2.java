package k0;

import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.fragment.app.j_2;

/**
 * Hands the toolbar's menu clicks on to the menu handler.
 */
public final class c_2 implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final j_2 handler;

    public c_2(int kind, j_2 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return handler.a(item);
    }
}
