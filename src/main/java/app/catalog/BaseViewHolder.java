package app.catalog;

import android.view.View;

import h1.g1_2;

/**
 * listener stays null until set, and every shown click handler ignores clicks while it is null.
 */
public abstract class BaseViewHolder extends g1_2 {
    public ItemClickCallback listener;

    protected BaseViewHolder(View view) {
        super(view);
    }
}
