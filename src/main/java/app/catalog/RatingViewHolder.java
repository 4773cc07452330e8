/*
 * Holds the rating row's RatingView, looked up once when the holder is built so that binding can
 * use it directly.
 */
package app.catalog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import laa.code.base.common.ui.views.RatingView;

import udenity.draw.rockets.R;

/**
 * Looks up the RatingView under the shared id itemRootView.
 */
public final class RatingViewHolder extends BaseViewHolder {
    public final RatingView ratingView;

    public RatingViewHolder(View view) {
        super(view);
        ratingView = view.findViewById(R.id.itemRootView);
        // The check throws at once if the layout has no itemRootView.
        Intrinsics.checkNotNullExpressionValue(ratingView, "itemView.findViewById(R.id.itemRootView)");
    }
}
