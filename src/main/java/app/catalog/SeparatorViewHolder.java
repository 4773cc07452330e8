/*
 * Holds a separator row, which has no child views to look up.
 */
package app.catalog;

import android.view.View;

public final class SeparatorViewHolder extends BaseViewHolder {
    public SeparatorViewHolder(View view) {
        super(view);
    }
}
