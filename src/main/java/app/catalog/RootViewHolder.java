/*
 * Row holder whose itemRootView is a TextView, looked up once and checked, so a layout without
 * that view fails at construction.
 */
package app.catalog;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class RootViewHolder extends BaseViewHolder {
    public final TextView rootView;

    public RootViewHolder(View view) {
        super(view);
        this.rootView = view.findViewById(R.id.itemRootView);
        Intrinsics.checkNotNullExpressionValue(this.rootView, "itemView.findViewById(R.id.itemRootView)");
    }
}
