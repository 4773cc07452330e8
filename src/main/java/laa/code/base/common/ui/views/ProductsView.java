/*
 * Shows an optional one-line title above a row of square product thumbnails, optionally followed
 * by a narrower extra button, all configured through styled attributes. The constructor reads the
 * attributes, recycles the TypedArray and creates the views. It then constrains them: the title
 * across the top, the thumbnails chained below it, and the extra button closing the chain when a
 * buttonIcon is set. bindItems later replaces the product list and loads each thumbnail's image
 * from the product at the same index. Thumbnails get ButtonClickAdapter listeners carrying their
 * index, and the extra view gets a ClickAction.
 */
package laa.code.base.common.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import core.ClickAction;

import models.Product;

import udenity.draw.rockets.R;

public final class ProductsView extends ConstraintLayout {

    public static final int DEFAULT_STATE = 0;

    /**
     * Two-argument Kotlin function; null until setClickListener is called.
     */
    public Function2 clickListener;
    public final TextView titleView;
    public final ImageView[] thumbnails;
    public final ImageView extraView;
    /**
     * Replaced wholesale by bindItems; entry i supplies the image for thumbnail i.
     */
    public final ArrayList<Product> items;
    /**
     * Shared by the edit-mode placeholders and by every image load in bindItems.
     */
    public final float cornerRadius;

    public ProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.items = new ArrayList();

        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProductsView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…R.styleable.ProductsView)");
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        int margin = a.getDimensionPixelSize(R.styleable.ProductsView_margin, (int)(6 * dm.density));
        String title = a.getString(R.styleable.ProductsView_title);
        // A missing title becomes empty text, which later hides the title view entirely.
        if (title == null) {
            title = "";
        }
        // The fallback of 18 is raw pixels, not scaled by density, because it is applied with
        // COMPLEX_UNIT_PX; the margin fallback, by contrast, is 6dp times density.
        float textSize = a.getDimension(R.styleable.ProductsView_textSize, 18.0F);
        int textColor = a.getColor(R.styleable.ProductsView_textColor, Color.BLACK);

        // Sets how many thumbnails exist, 3 by default. A count of 0 creates none and then throws
        // NoSuchElementException if a buttonIcon is set; a negative count fails when the array is
        // allocated.
        int count = a.getInteger(R.styleable.ProductsView_count, 3);
        this.cornerRadius = a.getDimension(R.styleable.ProductsView_cornerRadius, 16.0F);
        Drawable buttonIcon = a.getDrawable(R.styleable.ProductsView_buttonIcon);
        int buttonIconColor = a.getColor(R.styleable.ProductsView_buttonIconColor, Color.RED);

        a.recycle();

        this.titleView = new TextView(context);
        this.titleView.setId(View.generateViewId());
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setMaxLines(1);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setText(title);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.titleView.setTextColor(textColor);
        this.titleView.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);

        this.thumbnails = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView thumbnailView = new ImageView(context);
            thumbnailView.setId(View.generateViewId());

            thumbnailView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            thumbnailView.setContentDescription(null);

            // Only in the layout editor, where no products are bound, each thumbnail shows a red
            // rounded square.
            if (thumbnailView.isInEditMode()) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.RED);

                drawable.setCornerRadius(cornerRadius);
                thumbnailView.setImageDrawable(drawable);
            }

            this.thumbnails[i] = thumbnailView;
        }

        this.extraView = new ImageView(context);
        this.extraView.setId(View.generateViewId());
        this.extraView.setScaleType(ImageView.ScaleType.CENTER);

        this.extraView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        this.extraView.setContentDescription(null);

        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(margin, margin, margin, 0);
        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        this.titleView.setLayoutParams(titleParams);
        this.addView(this.titleView);

        for (int i = 0; i < count; i++) {
            ImageView thumbnailView = this.thumbnails[i];
            // Width and height of 0 with a 1:1 ratio make each thumbnail a square whose side comes
            // from its share of the chain. Weights are 1 per thumbnail and 0.5 for the extra
            // button, so with 3 thumbnails and a button the row splits 1:1:1:0.5, and the button
            // takes about 14% of the width before margins.
            ConstraintLayout.LayoutParams thumbnailParams = new ConstraintLayout.LayoutParams(0, 0);
            thumbnailParams.setMargins(margin, margin, margin, margin);
            thumbnailParams.dimensionRatio = "1:1";
            thumbnailParams.horizontalWeight = 1.0F;
            thumbnailParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // Thumbnails sit below the title and are pulled to the parent bottom.
            thumbnailParams.topToBottom = this.titleView.getId();
            // The first thumbnail links to the parent start, middle ones link to both neighbours,
            // and the last ends at the extra button if there is one, otherwise at the parent end.
            // A lone thumbnail is both first and last.
            if (i == 0 && this.thumbnails.length > 1) {
                thumbnailParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                thumbnailParams.endToStart = this.thumbnails[1].getId();
            } else if (i != this.thumbnails.length - 1) {
                // Here i is at least 1 and below the last index, so both neighbours exist.
                thumbnailParams.startToEnd = this.thumbnails[i - 1].getId();
                thumbnailParams.endToStart = this.thumbnails[i + 1].getId();
            } else {
                if (i == 0) {
                    thumbnailParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    thumbnailParams.startToEnd = this.thumbnails[i - 1].getId();
                }
                // The last thumbnail hands the chain on to the extra view only when that view will
                // actually be added below.
                if (buttonIcon != null) {
                    thumbnailParams.endToStart = this.extraView.getId();
                } else {
                    thumbnailParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                }
            }

            thumbnailView.setLayoutParams(thumbnailParams);
            this.addView(this.thumbnails[i]);
        }

        if (buttonIcon != null) {
            this.extraView.setImageDrawable(buttonIcon);
            this.extraView.setImageTintList(ColorStateList.valueOf(buttonIconColor));
            ConstraintLayout.LayoutParams extraParams = new ConstraintLayout.LayoutParams(0, 0);
            extraParams.setMargins(margin, margin, margin, margin);
            // A 1:2 ratio makes the button twice as tall as it is wide; at half a thumbnail's
            // weight, that roughly matches the thumbnail height, margins aside.
            extraParams.dimensionRatio = "1:2";
            extraParams.horizontalWeight = 0.5F;
            extraParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            extraParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            extraParams.topToBottom = this.titleView.getId();
            ImageView[] thumbnailArray = this.thumbnails;
            // Guards the link back to the last thumbnail; with a count of 0 there is nothing to
            // attach to.
            if (thumbnailArray.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            // Linking back to the last thumbnail closes the chain from both sides.
            extraParams.startToEnd = thumbnailArray[thumbnailArray.length - 1]
                .getId();
            this.extraView.setLayoutParams(extraParams);
            this.addView(this.extraView);
        }

        ImageView[] thumbnailItems = this.thumbnails;
        int index = 0;
        int length = thumbnailItems.length;

        for (int position = 0; position < length; ++position) {
            ImageView item = thumbnailItems[position];
            int itemIndex = index++;
            // Each thumbnail's adapter gets its index; the third argument is 1 here, while
            // ButtonsView passes 0.
            item.setOnClickListener(new ButtonClickAdapter(this, itemIndex, 1));
        }

        // The extra view uses a ClickAction, given 3 and this view, instead of an indexed
        // ButtonClickAdapter.
        this.extraView.setOnClickListener(new ClickAction(3, this));
    }

    /**
     * Copies the given products into items, then loads one image per thumbnail from the product at
     * the same index. items must hold at least as many products as there are thumbnails, or get
     * throws IndexOutOfBoundsException; any extra products are stored but shown nowhere.
     */
    public final void bindItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Clearing first makes each call a full replacement rather than an append.
        this.items.clear();
        this.items.addAll((Collection)items);
        ImageView[] thumbnailItems = this.thumbnails;
        int index = 0;

        for (int length = thumbnailItems.length; index < length; ++index) {
            ImageView thumbnail = thumbnailItems[index];
            int i = index;
            ImageLoader
                .load(thumbnail, ((Product)this.items
                    .get(i)).getImageUrl(), this.cornerRadius, 0, 12);
        }
    }

    public final Function2 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(Function2 value) {
        this.clickListener = value;
    }
}
