/*
 * Builds a row of three tappable buttons, start, center and end, from styled XML attributes; each
 * button is a LinearLayout holding an icon and a label. The constructor reads every attribute
 * before recycling the TypedArray. It then creates the layouts, icons and labels in three parallel
 * arrays indexed 0 start, 1 center, 2 end, and chains the layouts across the ConstraintLayout.
 * Next it nests each icon and label in its layout and attaches a ButtonClickAdapter carrying the
 * slot index to each layout. All ids are generated in the creation loops, so the later constraint
 * loop can link any slot to its neighbours.
 */
package laa.code.base.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class ButtonsView extends ConstraintLayout {

    /**
     * Compared both with slot indices, where 0 is the start button, and with the iconOrientation
     * value, where 0 allows vertical layouts.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Two-argument Kotlin function; stays null until setClickListener is called.
     */
    public Function2 clickListener;

    /**
     * Three slots each, always indexed 0 start, 1 center, 2 end; the icon and label at an index
     * live inside the layout at that index.
     */
    public final LinearLayout[] layouts;
    public final ImageView[] icons;
    public final TextView[] labels;

    public ButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonsView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr… R.styleable.ButtonsView)");
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        // Defaults to 0. It picks the layout orientation and also multiplies the icons' side
        // margins in the icon loop, so 0 gives icons no side margin; with a 12px margin, a value
        // of 1 gives 12px and 2 gives 24px.
        int direction = a.getInteger(R.styleable.ButtonsView_iconOrientation, 0);

        // The fallback is 6dp scaled by density and truncated; for example, density 2.75 gives
        // 16.5, stored as 16px.
        int margin = a.getDimensionPixelSize(R.styleable.ButtonsView_margin, (int)(6 * dm.density));
        float elevation = a.getDimension(R.styleable.ButtonsView_elevation, 0f);
        int roundedSize = a.getDimensionPixelSize(R.styleable.ButtonsView_iconSize, (int)(48 * dm.density));
        // Resolved to pixels here and later applied with COMPLEX_UNIT_PX, so the size is scaled
        // exactly once.
        int textSize = a.getDimensionPixelSize(R.styleable.ButtonsView_textSize, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm));

        Drawable startBackground = a.getDrawable(R.styleable.ButtonsView_startBackground);
        if (startBackground != null) {
            // A color of 0 counts as no tint, so the drawable keeps its own colors; the same rule
            // holds for the end and center backgrounds.
            int startBackgroundColor = a.getColor(R.styleable.ButtonsView_startBackgroundColor, 0);
            if (startBackgroundColor != 0) startBackground.setTint(startBackgroundColor);
        }
        Drawable endBackground = a.getDrawable(R.styleable.ButtonsView_endBackground);
        if (endBackground != null) {
            int endBackgroundColor = a.getColor(R.styleable.ButtonsView_endBackgroundColor, 0);
            if (endBackgroundColor != 0) endBackground.setTint(endBackgroundColor);
        }
        Drawable centerBackground = a.getDrawable(R.styleable.ButtonsView_centerBackground);
        if (centerBackground != null) {
            int centerBackgroundColor = a.getColor(R.styleable.ButtonsView_centerBackgroundColor, 0);
            if (centerBackgroundColor != 0) centerBackground.setTint(centerBackgroundColor);
        }

        Drawable startIcon = a.getDrawable(R.styleable.ButtonsView_startIcon);
        Drawable endIcon = a.getDrawable(R.styleable.ButtonsView_endIcon);
        Drawable centerIcon = a.getDrawable(R.styleable.ButtonsView_centerIcon);

        String startLabel = a.getString(R.styleable.ButtonsView_startLabel);
        String endLabel = a.getString(R.styleable.ButtonsView_endLabel);
        String centerLabel = a.getString(R.styleable.ButtonsView_centerLabel);

        int startTextColor = a.getColor(R.styleable.ButtonsView_startTextColor, Color.BLACK);
        int endTextColor = a.getColor(R.styleable.ButtonsView_endTextColor, Color.BLACK);
        int centerTextColor = a.getColor(R.styleable.ButtonsView_centerTextColor, Color.BLACK);

        // Every attribute has already been read into locals above; the TypedArray must not be
        // touched after this.
        a.recycle();

        this.layouts = new LinearLayout[3];
        for (int i = 0; i < 3; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setId(View.generateViewId());
            // Index 0 takes the start background, 2 the end one and 1 the center one; this mapping
            // repeats for icons, labels and text colors.
            layout.setBackground(i == DEFAULT_STATE ? startBackground : i == 2 ? endBackground : centerBackground);
            layout.setElevation(elevation);
            // Without a center background the center slot is GONE; ConstraintLayout collapses it,
            // so the start and end layouts split the row between them.
            if (i == 1 && centerBackground == null)
                layout.setVisibility(View.GONE);
            // Vertical only when direction is 0 and a center background exists, for all three
            // slots alike; with no center background every slot is horizontal whatever direction
            // says.
            layout.setOrientation(direction == DEFAULT_STATE && centerBackground != null ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            this.layouts[i] = layout;
        }

        this.icons = new ImageView[3];
        for (int i = 0; i < 3; i++) {
            ImageView icon = new ImageView(context);
            icon.setId(View.generateViewId());
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            icon.setContentDescription(null);
            icon.setImageDrawable(i == DEFAULT_STATE ? startIcon : i == 2 ? endIcon : centerIcon);
            this.icons[i] = icon;
        }

        this.labels = new TextView[3];
        for (int i = 0; i < 3; i++) {
            TextView label = new TextView(context);
            label.setId(View.generateViewId());
            label.setGravity(Gravity.CENTER);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setMaxLines(2);
            label.setText(i == DEFAULT_STATE ? startLabel : i == 2 ? endLabel : centerLabel);
            // Only the center label is bold.
            if (i == 1) label.setTypeface(label.getTypeface(), Typeface.BOLD);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            label.setTextColor(i == DEFAULT_STATE ? startTextColor : i == 2 ? endTextColor : centerTextColor);
            this.labels[i] = label;
        }

        LinearLayout[] layoutItems = this.layouts;
        int index = 0;
        int length = layoutItems.length;

        for (int position = 0; position < length; ++position) {
            View item = layoutItems[position];
            int itemIndex = index++;
            // A width of 0 means match constraints, so each layout takes its share of the width
            // left by the links below.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // Start, center and end link to each other both ways, forming a horizontal chain
            // between the parent edges; the ids read here already exist from the first loop.
            if (itemIndex == 0) {
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params.endToStart = this.layouts[1].getId();
            } else if (itemIndex == 2) {
                params.startToEnd = this.layouts[1].getId();
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                params.startToEnd = this.layouts[0].getId();
                params.endToStart = this.layouts[2].getId();
            }

            item.setLayoutParams(params);
            this.addView(item);
        }

        ImageView[] iconItems = this.icons;
        index = 0;
        length = iconItems.length;

        for (int position = 0; position < length; ++position) {
            View item = iconItems[position];
            int itemIndex = index++;
            // Icons are square, roundedSize on each side, which defaults to 48dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(roundedSize, roundedSize);
            int iconMargin = margin * direction;
            params.setMargins(iconMargin, 0, iconMargin, 0);
            // Centers the icon across the layout's direction: horizontally in a vertical layout,
            // vertically in a horizontal one.
            params.gravity = this.layouts[itemIndex].getOrientation() == LinearLayout.VERTICAL ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            item.setLayoutParams(params);
            this.layouts[itemIndex].addView(item);
        }

        TextView[] labelItems = this.labels;
        index = 0;
        length = labelItems.length;

        for (int position = 0; position < length; ++position) {
            View item = labelItems[position];
            int itemIndex = index++;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = this.layouts[itemIndex].getOrientation() == LinearLayout.VERTICAL ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            // In a vertical layout the label sits below the icon, with half margins at the sides
            // and a full margin below; in a horizontal one it gets half margins at top, end and
            // bottom. With a 12px margin the halves are 6px.
            if (this.layouts[itemIndex].getOrientation() == LinearLayout.VERTICAL) {
                int halfMargin = margin / 2;
                params.setMargins(halfMargin, 0, halfMargin, margin);
            } else {
                int halfMargin = margin / 2;
                params.setMargins(0, halfMargin, halfMargin, halfMargin);
            }
            item.setLayoutParams(params);
            this.layouts[itemIndex].addView(item);
        }

        layoutItems = this.layouts;
        index = 0;
        length = layoutItems.length;

        for (int position = 0; position < length; ++position) {
            LinearLayout item = layoutItems[position];
            int itemIndex = index++;
            // Each layout's adapter gets its slot index 0, 1 or 2; the third argument is 0 here,
            // while ProductsView passes 1.
            item.setOnClickListener(new ButtonClickAdapter(this, itemIndex, 0));
        }
    }

    public final Function2 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(Function2 value) {
        this.clickListener = value;
    }
}
