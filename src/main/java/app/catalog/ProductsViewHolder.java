/*
 * Row holder that finds its ProductsView under itemRootView once; StateClickHandler kind 1 casts
 * to this holder when a product is picked.
 */
package app.catalog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import laa.code.base.common.ui.views.ProductsView;

import udenity.draw.rockets.R;

public final class ProductsViewHolder extends BaseViewHolder {
    public final ProductsView productsView;

    public ProductsViewHolder(View view) {
        super(view);
        productsView = view.findViewById(R.id.itemRootView);
        Intrinsics.checkNotNullExpressionValue(productsView, "itemView.findViewById(R.id.itemRootView)");
    }
}
