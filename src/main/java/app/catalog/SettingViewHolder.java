/*
 * Holds a settings row's icon, title, subtitle and mark views. They are looked up once when the
 * holder is built, so binding a SettingItem can set them directly.
 */
package app.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class SettingViewHolder extends BaseViewHolder {
    /**
     * View type 0 names this row kind.
     */
    public static final int TYPE = 0;
    public final ImageView imageView, markView;
    public final TextView titleView, subtitleView;

    public SettingViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        // Each lookup is checked right away, so a layout missing any of the four ids throws while
        // the holder is built rather than when a row is bound.
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.imageView)");
        titleView = view.findViewById(R.id.titleView);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.titleView)");
        subtitleView = view.findViewById(R.id.subtitleView);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "itemView.findViewById(R.id.subtitleView)");
        markView = view.findViewById(R.id.markView);
        Intrinsics.checkNotNullExpressionValue(markView, "itemView.findViewById(R.id.markView)");
    }
}
