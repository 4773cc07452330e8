package app.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import udenity.draw.rockets.R;

public final class SettingViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;
    public final ImageView imageView, markView;
    public final TextView titleView, subtitleView;

    public SettingViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        o5.m_2.k(imageView, "itemView.findViewById(R.id.imageView)");
        titleView = view.findViewById(R.id.titleView);
        o5.m_2.k(titleView, "itemView.findViewById(R.id.titleView)");
        subtitleView = view.findViewById(R.id.subtitleView);
        o5.m_2.k(subtitleView, "itemView.findViewById(R.id.subtitleView)");
        markView = view.findViewById(R.id.markView);
        o5.m_2.k(markView, "itemView.findViewById(R.id.markView)");
    }
}
