/*
 * Receives the clicked view, its list item and the holder's adapter position.
 */
package app.catalog;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, ListItem item, int index);
}
