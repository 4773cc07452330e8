/*
 * Base row holder whose public callback field is read by the click handlers before they notify.
 */
package app.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public ItemClickCallback listener;

    protected BaseViewHolder(View view) {
        super(view);
    }
}
