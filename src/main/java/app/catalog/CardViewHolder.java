/*
 * Card row holder that resolves its image, title, subtitle, mark and favourite views once and
 * fails at construction if any of them is missing. ItemClickListener's fallback branch casts back
 * to this holder and pairs it with a TutorialItem.
 */
package app.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class CardViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageView imageView, markView, favoriteView;
    public final TextView  titleView, subtitleView;
    /**
     * Minimum card corner radius in pixels, the same dimension ImageTextViewHolder passes when
     * loading its image.
     */
    public final float cornerRadius;

    public CardViewHolder(View view) {
        super(view);
        this.imageView    = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(this.imageView,    "itemView.findViewById(R.id.imageView)");
        this.titleView    = view.findViewById(R.id.titleView);
        Intrinsics.checkNotNullExpressionValue(this.titleView,    "itemView.findViewById(R.id.titleView)");
        this.subtitleView = view.findViewById(R.id.subtitleView);
        Intrinsics.checkNotNullExpressionValue(this.subtitleView, "itemView.findViewById(R.id.subtitleView)");
        this.markView     = view.findViewById(R.id.markView);
        Intrinsics.checkNotNullExpressionValue(this.markView,     "itemView.findViewById(R.id.markView)");
        this.favoriteView = view.findViewById(R.id.favoriteView);
        Intrinsics.checkNotNullExpressionValue(this.favoriteView, "itemView.findViewById(R.id.favoriteView)");
        // getDimension returns a float already scaled for screen density, so the value can be used
        // as pixels with no further conversion.
        this.cornerRadius = view.getResources().getDimension(R.dimen.card_corner_radius_min);
    }
}
