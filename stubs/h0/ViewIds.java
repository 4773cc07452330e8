// Stand-in for androidx ViewCompat.generateViewId (obfuscated as h0.ViewIds): hands on to View.generateViewId().
package h0;

import android.view.View;

public final class ViewIds {
    private ViewIds() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
