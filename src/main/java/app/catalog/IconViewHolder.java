package app.catalog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;
import utils.ImageLoader;

public final class IconViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final int tintColor;

    public IconViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.iconView);
        Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.iconView)");
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // The selection tint (the theme colour) is read once per holder from the context and
        // reused by every later bind.
        tintColor = ImageLoader.themeColor(context);
    }
}
