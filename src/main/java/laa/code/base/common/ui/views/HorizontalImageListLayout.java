/*
 * Builds a row of square image slots, optionally followed by a narrower extra slot, all created
 * and chained horizontally in the constructor from styled attributes. The slot count, margin,
 * whether the extra slot exists, its drawable and its tint are read once and stay fixed for the
 * view's lifetime. setImages later loads one URL into each slot in order. setItemClickListener
 * stores a callback and attaches a handler for each slot index, plus one on the extra slot.
 */
package laa.code.base.common.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import j9.c_2;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import laa.code.base.common.R;

import listeners.ImageClickListener;
import listeners.PreviewClickListener;

import q2.j_2;
import q2.l_2;

public final class HorizontalImageListLayout extends ConstraintLayout {
  public static final int DEFAULT_INT = 0;

  public final int imageMargin;
  public final int imageCount;
  public final boolean hasExtraImage;
  public final Drawable placeholderDrawable;
  public final int tintColor;

  /**
   * Starts empty and is replaced by setImages, which keeps the caller's array reference rather
   * than copying it.
   */
  public String[] imageUrls = new String[]{};
  public final ImageView[] imageViews;
  public final ImageView extraImageView;

  public Function2<? super View, ? super Integer, Unit> itemClickListener;

  public HorizontalImageListLayout(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Attributes are read by their position within the styleable. The defaults are a 32 px margin,
    // three slots, the extra slot shown and a red tint, while a missing placeholder stays null.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalImageListLayout);
    imageMargin = array.getDimensionPixelSize(4, 32);
    // A negative count fails when the slot array is allocated, and zero leaves the row empty.
    imageCount = array.getInteger(2, 3);
    hasExtraImage = array.getBoolean(3, true);
    placeholderDrawable = array.getDrawable(0);
    tintColor = array.getColor(1, Color.RED);
    array.recycle();

    // create image views
    imageViews = new ImageView[imageCount];
    for (int i = 0; i < imageCount; i++) {
      ImageView view = new ImageView(context);
      // The red and blue backgrounds appear only in the layout editor preview, so empty slots are
      // visible there.
      if (view.isInEditMode()) view.setBackgroundColor(Color.RED);
      // Ids are generated for every slot before any constraint is built, because each slot's
      // constraints name its neighbours by id.
      view.setId(ViewCompat.generateViewId());
      view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
      view.setContentDescription(null);
      imageViews[i] = view;
    }

    // create extra image view
    extraImageView = new ImageView(context);
    if (extraImageView.isInEditMode()) extraImageView.setBackgroundColor(Color.BLUE);
    extraImageView.setId(ViewCompat.generateViewId());
    extraImageView.setScaleType(ImageView.ScaleType.CENTER);
    extraImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    extraImageView.setContentDescription(null);

    // add image views
    for (int i = 0; i < imageCount; i++) {
      ImageView imageView = imageViews[i];
      // Zero width and height let the constraints size the view, and the 1:1 ratio with equal
      // weights makes every slot a square sharing the chain width.
      ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
      params.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
      params.dimensionRatio = "1:1";
      params.horizontalWeight = 1.0f;
      params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
      params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
      // The first image links to imageViews[1]; a lone image is both first and last.
      if (i == 0 && imageViews.length > 1) {
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToStart = imageViews[i + 1].getId();
      } else if (i == imageViews.length - 1) {
        if (i == 0) {
          params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
          params.startToEnd = imageViews[i - 1].getId();
        }

        // The last slot closes the chain at the parent end, or at the extra slot when one follows.
        if (!hasExtraImage) {
          params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
          params.endToStart = extraImageView.getId();
        }
      } else {
        // Middle slots link to both neighbours, so the slots form a two-way chain, which
        // ConstraintLayout needs before it applies the weights.
        params.startToEnd = imageViews[i - 1].getId();
        params.endToStart = imageViews[i + 1].getId();
      }

      imageView.setLayoutParams(params);
      addView(imageViews[i]);
    }

    // add extra image view
    if (hasExtraImage) {
      extraImageView.setImageDrawable(placeholderDrawable);
      extraImageView.setImageTintList(ColorStateList.valueOf(tintColor));

      ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
      params.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
      // Weight 0.5 gives this slot half a square slot's width, and ratio 1:2 (width:height)
      // doubles that for its height, so it matches the squares. For example, squares 100 px wide
      // give an extra slot of 50 × 100 px.
      params.dimensionRatio = "1:2";
      params.horizontalWeight = 0.5f;
      params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
      params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
      params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
      // With the extra slot enabled but no image slots, there is no last slot to attach to, so
      // construction fails.
      if (imageViews.length == 0) {
        throw new NoSuchElementException("Array is empty.");
      }
      params.startToEnd = imageViews[imageViews.length - 1].getId();
      extraImageView.setLayoutParams(params);
      addView(extraImageView);
    }
  }

  public final void setImages(@NonNull String[] images) {
    // images must hold at least imageCount entries. Any extra entries are ignored, and a shorter
    // array throws ArrayIndexOutOfBoundsException partway through, after the earlier slots have
    // already started loading.
    imageUrls = images;
    for (int i = 0; i < imageCount; i++) {
      z2.a_2 rb = ((c_2) ((c_2) b1.e_2.j(imageViews[i])
          .k(Drawable.class))
          .L(imageUrls[i]))
          .p()
          .K(s2.d_2.b());
      ((c_2) rb.r(
          l_2.b,
          new j_2(), true
      )).G(imageViews[i]);
    }
  }

  public final Function2<View, Integer, Unit> getItemClickListener() {
    // Unchecked cast from the wildcard field type to the exact parameter types.
    return (Function2<View, Integer, Unit>) itemClickListener;
  }

  public final void setItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
    // The callback is stored before the handlers are attached. Each slot's handler is built with
    // this layout and its index, and the extra slot gets a handler even when it was never added to
    // the layout.
    this.itemClickListener = listener;
    for (int i = 0, count = imageViews.length; i < count; i++) {
      imageViews[i].setOnClickListener(new ImageClickListener(this, i));
    }
    extraImageView.setOnClickListener(new PreviewClickListener(0, this));
  }
}
