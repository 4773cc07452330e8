package app.catalog;

import android.view.View;
import android.widget.TextView;

import udenity.draw.rockets.R;

/**
 * A holder whose only view is the TextView with id itemRootView.
 */
public final class RootViewHolder extends BaseViewHolder {
    public final TextView rootView;

    public RootViewHolder(View view) {
        super(view);
        this.rootView = view.findViewById(R.id.itemRootView);
        o5.m_2.k(this.rootView, "itemView.findViewById(R.id.itemRootView)");
    }
}
