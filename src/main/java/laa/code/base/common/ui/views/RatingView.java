/*
 * Builds a rating prompt from a bold title label and two clickable labels, a positive one and a
 * negative one. Each label has three texts, for the start, rate and feedback stages, read from
 * styled attributes. The arrangement depends on a ViewType produced lazily by ViewTypeProvider:
 * three guidelines, one horizontal and two vertical, get per-type percentages, and the labels are
 * constrained to them and to each other. RatingLabels holds the three views and the three text
 * arrays; it is given status 1 at construction and shared by both RatingClickAdapter listeners.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class RatingView extends ConstraintLayout {

    public static final int DEFAULT_STYLE = 0;

    public Function2 clickListener;
    public int defaultStyle;
    /**
     * A Kotlin Lazy: ViewTypeProvider runs on the first getViewType call and the result is cached,
     * so every switch in the constructor sees the same type.
     */
    public final Lazy typeProvider;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.defaultStyle = 1;
        // Created before any getViewType call; nothing is computed until the first switch on the
        // view type.
        this.typeProvider = LazyKt.lazy(new ViewTypeProvider(this));
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…, R.styleable.RatingView)");
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        // Fallbacks are 6dp, 12dp and 18sp, converted with applyDimension and truncated; at
        // density 2 and font scale 1, the text size becomes 36px, applied later with
        // COMPLEX_UNIT_PX.
        int margin = a.getDimensionPixelSize(R.styleable.RatingView_margin, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, dm)));
        int padding = a.getDimensionPixelSize(R.styleable.RatingView_padding, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm)));
        int textSize = a.getDimensionPixelSize(R.styleable.RatingView_textSize, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, dm)));

        // First means the title, second the positive label and third the negative label, matching
        // the attribute names.
        int firstTextColor = a.getColor(R.styleable.RatingView_titleTextColor, Color.BLACK);
        int secondTextColor = a.getColor(R.styleable.RatingView_positiveTextColor, Color.BLACK);
        int thirdTextColor = a.getColor(R.styleable.RatingView_negativeTextColor, Color.BLACK);

        Drawable secondBackground = a.getDrawable(R.styleable.RatingView_positiveBackground);
        if (secondBackground != null) {
            int secondBackgroundTint = a.getColor(R.styleable.RatingView_positiveBackgroundTint, 0);
            // A tint of 0 leaves the positive background untinted; the negative background is
            // never tinted here.
            if (secondBackgroundTint != 0) secondBackground.setTint(secondBackgroundTint);
        }

        Drawable thirdBackground = a.getDrawable(R.styleable.RatingView_negativeBackground);

        // missing strings fall back to empty text
        String[] firstStrings = new String[3];
        // In all three arrays, index 0 holds the start text, 1 the rate text and 2 the feedback
        // text, so one index picks a matching title, positive and negative text.
        String string = a.getString(R.styleable.RatingView_startTitle);
        firstStrings[0] = string == null ? "" : string;
        string = a.getString(R.styleable.RatingView_rateTitle);
        firstStrings[1] = string == null ? "" : string;
        string = a.getString(R.styleable.RatingView_feedbackTitle);
        firstStrings[2] = string == null ? "" : string;

        String[] secondStrings = new String[3];
        string = a.getString(R.styleable.RatingView_startPositiveText);
        secondStrings[0] = string == null ? "" : string;
        string = a.getString(R.styleable.RatingView_ratePositiveText);
        secondStrings[1] = string == null ? "" : string;
        string = a.getString(R.styleable.RatingView_feedbackPositiveText);
        secondStrings[2] = string == null ? "" : string;

        String[] thirdStrings = new String[3];
        string = a.getString(R.styleable.RatingView_startNegativeText);
        thirdStrings[0] = string == null ? "" : string;
        string = a.getString(R.styleable.RatingView_rateNegativeText);
        thirdStrings[1] = string == null ? "" : string;
        string = a.getString(R.styleable.RatingView_feedbackNegativeText);
        thirdStrings[2] = string == null ? "" : string;

        a.recycle();

        Guideline guideline1 = new Guideline(context);
        guideline1.setId(View.generateViewId());
        ConstraintLayout.LayoutParams guideline1Params = new ConstraintLayout.LayoutParams(0, 0);
        // Orientation 0 is ConstraintLayout's horizontal, so guideline1 splits the height;
        // guideline2 and guideline3, set to 1, are vertical and bound the labels at the sides.
        guideline1Params.orientation = 0;
        guideline1.setLayoutParams(guideline1Params);

        Guideline guideline2 = new Guideline(context);
        guideline2.setId(View.generateViewId());
        ConstraintLayout.LayoutParams guideline2Params = new ConstraintLayout.LayoutParams(0, 0);
        guideline2Params.orientation = 1;
        guideline2.setLayoutParams(guideline2Params);

        Guideline guideline3 = new Guideline(context);
        guideline3.setId(View.generateViewId());
        ConstraintLayout.LayoutParams guideline3Params = new ConstraintLayout.LayoutParams(0, 0);
        guideline3Params.orientation = 1;
        guideline3.setLayoutParams(guideline3Params);

        // Each ordinal sets its own percentages. Case 0 sets no percent on guideline1, and case 2
        // sets none on guideline2 or guideline3, whose labels use the parent edges instead. With
        // case 3 the label row spans from 12% to 88% of the width, leaving 76% for the two labels
        // to share.
        switch (this.getViewType().ordinal()) {
            case 1:
                guideline1.setGuidelinePercent(0.5f);
                guideline2.setGuidelinePercent(0.1f);
                guideline3.setGuidelinePercent(0.9f);
                break;
            case 0:
                guideline2.setGuidelinePercent(0.1f);
                guideline3.setGuidelinePercent(0.9f);
                break;
            case 2:
                guideline1.setGuidelinePercent(0.5f);
                break;
            case 3:
                guideline1.setGuidelinePercent(0.5f);
                guideline2.setGuidelinePercent(0.12f);
                guideline3.setGuidelinePercent(0.88f);
                break;
            case 4:
                guideline1.setGuidelinePercent(0.5f);
                guideline2.setGuidelinePercent(0.03f);
                guideline3.setGuidelinePercent(0.97f);
                break;
            case 5:
                guideline1.setGuidelinePercent(0.5f);
                guideline2.setGuidelinePercent(0.17f);
                guideline3.setGuidelinePercent(0.83f);
        }

        this.addView(guideline1);
        this.addView(guideline2);
        this.addView(guideline3);

        TextView firstLabel = new TextView(context);
        firstLabel.setId(View.generateViewId());
        firstLabel.setGravity(Gravity.CENTER);
        firstLabel.setTextColor(firstTextColor);
        firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        firstLabel.setTypeface(firstLabel.getTypeface(), Typeface.BOLD);
        // A minimum and maximum of two lines keep the title's height fixed whichever stage text is
        // shown.
        firstLabel.setMinLines(2);
        firstLabel.setMaxLines(2);
        firstLabel.setEllipsize(TextUtils.TruncateAt.END);
        firstLabel.setPadding(padding, padding, padding, padding);

        TextView secondLabel = new TextView(context);
        secondLabel.setId(View.generateViewId());
        secondLabel.setGravity(Gravity.CENTER);
        secondLabel.setBackground(secondBackground);
        secondLabel.setTextColor(secondTextColor);
        secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        secondLabel.setMaxLines(1);
        secondLabel.setEllipsize(TextUtils.TruncateAt.END);
        secondLabel.setPadding(padding, padding, padding, padding);

        TextView thirdLabel = new TextView(context);
        thirdLabel.setId(View.generateViewId());
        thirdLabel.setGravity(Gravity.CENTER);
        thirdLabel.setBackground(thirdBackground);
        thirdLabel.setTextColor(thirdTextColor);
        thirdLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        thirdLabel.setMaxLines(1);
        thirdLabel.setEllipsize(TextUtils.TruncateAt.END);
        thirdLabel.setPadding(padding, padding, padding, padding);

        // The same RatingLabels instance is passed to both click adapters below, so they act on
        // one set of views and texts; status 1 is applied once, before layout.
        RatingLabels labels = new RatingLabels(firstLabel, secondLabel, thirdLabel, firstStrings, secondStrings, thirdStrings);

        labels.showStatus(1);

        ConstraintLayout.LayoutParams firstLabelParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        firstLabelParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        firstLabelParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        firstLabelParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // In PHONE_PORTRAIT the title ends above the negative label, stacking the labels in a
        // column; every other type stops it at the horizontal guideline.
        firstLabelParams.bottomToTop = this.getViewType() == ViewType.PHONE_PORTRAIT ? thirdLabel.getId() : guideline1.getId();
        firstLabel.setLayoutParams(firstLabelParams);

        ConstraintLayout.LayoutParams secondLabelParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        secondLabelParams.setMargins(margin, margin, margin, margin);
        // Ordinal 0 puts the positive label under the negative one, between the vertical
        // guidelines. Ordinal 2 puts it beside the negative one, reaching the parent end, in the
        // lower half. Ordinals 1, 3, 4 and 5 place it beside the negative one, reaching
        // guideline3.
        switch (this.getViewType().ordinal()) {
            case 0:
                secondLabelParams.startToStart = guideline2.getId();
                secondLabelParams.endToEnd = guideline3.getId();
                secondLabelParams.topToBottom = thirdLabel.getId();
                secondLabelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                break;
            case 2:
                secondLabelParams.startToEnd = thirdLabel.getId();
                secondLabelParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                secondLabelParams.topToTop = guideline1.getId();
                secondLabelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                secondLabelParams.startToEnd = thirdLabel.getId();
                secondLabelParams.endToEnd = guideline3.getId();
                secondLabelParams.topToTop = guideline1.getId();
                secondLabelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        secondLabel.setLayoutParams(secondLabelParams);

        ConstraintLayout.LayoutParams thirdLabelParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        thirdLabelParams.setMargins(margin, margin, margin, margin);
        // Ordinal 0 stacks the negative label between the title and the positive label, forming a
        // vertical chain. The other ordinals place it before the positive label, which links back
        // to it, so the pair forms a horizontal chain. Ordinals 1 and 4 get the same links as 3
        // and 5; they differ only in guideline percentages, for example 3% to 97% for ordinal 4.
        switch (this.getViewType().ordinal()) {
            case 0:
                thirdLabelParams.startToStart = guideline2.getId();
                thirdLabelParams.endToEnd = guideline3.getId();
                thirdLabelParams.topToBottom = firstLabel.getId();
                thirdLabelParams.bottomToTop = secondLabel.getId();

                break;
            case 1:
            case 4:
                thirdLabelParams.startToStart = guideline2.getId();
                thirdLabelParams.endToStart = secondLabel.getId();
                thirdLabelParams.topToTop = guideline1.getId();
                thirdLabelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                break;
            case 2:
                thirdLabelParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                thirdLabelParams.endToStart = secondLabel.getId();
                thirdLabelParams.topToTop = guideline1.getId();
                thirdLabelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                break;
            case 3:
            case 5:
                thirdLabelParams.startToStart = guideline2.getId();
                thirdLabelParams.endToStart = secondLabel.getId();
                thirdLabelParams.topToTop = guideline1.getId();
                thirdLabelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        thirdLabel.setLayoutParams(thirdLabelParams);

        this.addView(firstLabel);
        this.addView(secondLabel);
        this.addView(thirdLabel);

        // Only the second and third labels are clickable. Both adapters share the same labels and
        // take index 0 and 1 respectively.
        secondLabel.setOnClickListener(new RatingClickAdapter(this, labels, 0));
        thirdLabel.setOnClickListener(new RatingClickAdapter(this, labels, 1));
    }

    /**
     * Casts the cached Lazy value; the first call runs ViewTypeProvider.
     */
    private final ViewType getViewType() {
        return (ViewType)this.typeProvider.getValue();
    }

    public final Function2 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(Function2 value) {
        this.clickListener = value;
    }
}
