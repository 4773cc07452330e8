/*
 * Row holder that looks up its ButtonsView under the itemRootView id once, so each later bind
 * reuses the same reference.
 */
package app.catalog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import laa.code.base.common.ui.views.ButtonsView;

import udenity.draw.rockets.R;

public final class ButtonsViewHolder extends BaseViewHolder {
    public final ButtonsView buttonsView;

    public ButtonsViewHolder(View view) {
        super(view);
        this.buttonsView = view.findViewById(R.id.itemRootView);
        // Throws at construction if the layout lacks that view, instead of failing later during a
        // bind.
        Intrinsics.checkNotNullExpressionValue(this.buttonsView, "itemView.findViewById(R.id.itemRootView)");
    }
}
