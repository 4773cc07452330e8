/*
 * Row holder that shows a rounded product image with a text label for a ButtonsItem and sends
 * clicks through ItemClickListener.
 */
package app.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;
import utils.ImageLoader;

public final class ImageTextViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;
    public final ImageView imageView;
    public final TextView textView;
    public final float cornerRadius;

    public ImageTextViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.imageView)");
        textView = view.findViewById(R.id.textView);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.textView)");
        cornerRadius = view.getResources().getDimension(R.dimen.card_corner_radius_min);
    }

    /**
     * Loads the product image with the minimum corner radius and sets the label, then installs a
     * new listener with kind 1, the branch that casts back to this holder and a ButtonsItem.
     */
    public final void bindItem(ButtonsItem item) {
        final String imageUrl = item.source.getImageUrl();
        ImageLoader.load(imageView, imageUrl, cornerRadius, 0, 12);
        // title is an int, so this overload resolves a string resource rather than printing the
        // number.
        textView.setText(item.title);
        itemView.setOnClickListener(new ItemClickListener(this, item, 1));
    }
}
