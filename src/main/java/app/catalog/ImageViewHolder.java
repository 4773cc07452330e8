/*
 * Holds one image view and the maximum card corner radius in pixels; ItemClickListener's kind 2
 * branch expects this holder paired with a ProductItemHolder.
 */
package app.catalog;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class ImageViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;
    public final ImageView imageView;
    public final float cornerRadius;

    public ImageViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.imageView)");
        cornerRadius = view.getResources().getDimension(R.dimen.card_corner_radius_max);
    }
}
