/*
 * Lays out three action buttons in a horizontal chain, each a LinearLayout holding an icon and a
 * label styled from attributes. The constructor first builds all three ActionButton objects, which
 * read their values from the shared TypedArray. It then calls applyLayout on each, so every button
 * can link to its neighbours' ids, and adds the views. setItemClickListener stores a callback and
 * attaches a handler to each button carrying its position.
 */
package laa.code.base.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import laa.code.base.common.R;

import listeners.ActionButtonClickListener;

public final class ThreeActionButtonsLayout extends ConstraintLayout {
  public static final int DEFAULT_INT = 0;

  public final int buttonMargin;
  public final int orientation;
  public final ActionButton[] buttons;
  public Function2<? super View, ? super Integer, Unit> itemClickListener;

  public ThreeActionButtonsLayout(
      @NonNull Context context,
      @NonNull AttributeSet attrs
  ) {
    super(context, attrs);

    TypedArray array = context.obtainStyledAttributes(
        attrs,
        R.styleable.ThreeActionButtonsLayout
    );
    // The default margin is a raw 32 px and the default orientation is HORIZONTAL (0); the
    // orientation also feeds the icon width formula in applyLayout.
    buttonMargin = array.getDimensionPixelSize(
        14,
        32
    );
    orientation = array.getInteger(
        22,
        ConstraintLayout.LayoutParams.HORIZONTAL
    );

    // Each button reads seven consecutive attribute positions in the order background, icon, icon
    // size, text, text color, text size and text style. The first button uses positions 7–13, the
    // second 0–6 and the third 15–21.
    buttons = new ActionButton[]{
        new ActionButton(context, array, 7,
            8, 9, 10,
            11, 12, 13
        ),
        new ActionButton(context, array, 0,
            1, 2, 3,
            4, 5, 6
        ),
        new ActionButton(
            context,
            array,
            15, 16,
            17,
            18,
            19,
            20,
            21
        )
    };
    // Recycling is done here, after every ActionButton constructor has read its values from the
    // array.
    array.recycle();

    // Apply attrs to custom views
    for (int i = 0, count = buttons.length; i < count; i++) {
      // applyLayout needs all three containers to exist because it reads their ids, and the icon
      // is added before the label so it comes first in the container.
      buttons[i].applyLayout(buttons, buttonMargin, orientation);
      addView(buttons[i].container);
      buttons[i].container.addView(buttons[i].icon);
      buttons[i].container.addView(buttons[i].label);
    }
  }

  public final Function2<View, Integer, Unit> getItemClickListener() {
    return (Function2<View, Integer, Unit>) itemClickListener;
  }

  public final void setItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
    this.itemClickListener = listener;
    for (int i = 0; i < buttons.length; i++) {
      final int position = i;
      // position is the button's index in buttons, 0 to 2, from start to end of the chain.
      buttons[i].container.setOnClickListener(new ActionButtonClickListener(this, position));
    }
  }

  public static final class ActionButton {
    public final LinearLayout container;
    public final ImageView icon;
    public final Drawable background;
    public final Drawable iconDrawable;
    public final int iconSize;
    public final String text;
    public final int textColor;
    public final int textSize;
    public final int textStyle;
    public final TextView label;

    /**
     * Creates the three views with fresh ids and reads this button's attributes; nothing is styled
     * or positioned until applyLayout runs.
     */
    public ActionButton(
        @NonNull Context context,
        TypedArray array,
        int backgroundIndex,
        int iconIndex,
        int iconSizeIndex,
        int textIndex,
        int textColorIndex,
        int textSizeIndex,
        int textStyleIndex
    ) {

      // container
      LinearLayout container = new LinearLayout(context);
      container.setId(View.generateViewId());
      this.container = container;

      // icon
      ImageView icon = new ImageView(context);
      icon.setId(View.generateViewId());
      icon.setScaleType(ImageView.ScaleType.CENTER);
      icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
      icon.setContentDescription(null);
      this.icon = icon;

      // label
      TextView label = new TextView(context);
      label.setId(View.generateViewId());
      label.setGravity(Gravity.CENTER);
      label.setEllipsize(TextUtils.TruncateAt.END);
      this.label = label;

      background = array.getDrawable(backgroundIndex);
      iconDrawable = array.getDrawable(iconIndex);
      // The defaults 48 and 14 are pixel values, not dp or sp.
      iconSize = array.getDimensionPixelSize(iconSizeIndex, 48);
      text = array.getString(textIndex);
      textColor = array.getColor(textColorIndex, Color.BLACK);
      textSize = array.getDimensionPixelSize(textSizeIndex, 14);
      textStyle = array.getInteger(textStyleIndex, 0);
    }

    public final void applyLayout(
        @NonNull ActionButton[] buttons,
        int buttonMargin,
        int orientation
    ) {
      // The container runs across the layout orientation. A HORIZONTAL layout gives vertical
      // containers with the icon above the label, and any other value gives horizontal containers
      // with the icon beside the label.
      LinearLayout containerView = container;

      // [  container
      //    icon,
      //    label
      // ]
      containerView.setOrientation(orientation == ConstraintLayout.LayoutParams.HORIZONTAL ?
          LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
      containerView.setBackground(background);

      // [container]
      ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(
          0,
          ConstraintLayout.LayoutParams.WRAP_CONTENT
      );
      containerParams.setMargins(
          buttonMargin,
          buttonMargin,
          buttonMargin,
          buttonMargin
      );
      containerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
      containerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

      // [ 1, 2, 3 ]
      if (this != buttons[0]) {
        if (this != buttons[2]) {
          if (this == buttons[1]) {
            containerParams.startToEnd = buttons[1 - 1].container.getId();
            containerParams.endToStart = buttons[1 + 1].container.getId();
          }
        } else {
          containerParams.startToEnd = buttons[2 - 1].container.getId();
          containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
      } else {
        containerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        containerParams.endToStart = buttons[0 + 1].container.getId();
      }

      containerView.setLayoutParams(containerParams);

      // icon
      icon.setImageDrawable(iconDrawable);
      ImageView iconView = icon;
      // The width gains twice the margin per unit of orientation. With margin 32 and icon size 48,
      // orientation 0 gives 48 × 48 and orientation 1 gives 112 × 48.
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
          orientation * buttonMargin * 2 + iconSize,
          iconSize
      );
      switch (containerView.getOrientation()) {
        case LinearLayout.HORIZONTAL:
          iconParams.gravity = Gravity.CENTER_VERTICAL;
          break;
        case LinearLayout.VERTICAL:
          iconParams.gravity = Gravity.CENTER_HORIZONTAL;
          break;
      }
      iconView.setLayoutParams(iconParams);

      // text
      TextView labelView = label;
      labelView.setText(text);
      labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      labelView.setTextColor(textColor);
      // Style 1 means bold; any other value, including the default 0, is normal.
      labelView.setTypeface(
          labelView.getTypeface(),
          textStyle == 1 ? Typeface.BOLD : Typeface.NORMAL
      );
      LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
      );
      // Integer halves round down. With margin 32, a horizontal container gives the label 16 px
      // top, end and bottom margins and none at the start; a vertical one gives 16 px start and
      // end, 32 px bottom and none on top.
      switch (containerView.getOrientation()) {
        case LinearLayout.HORIZONTAL:
          labelParams.gravity = Gravity.CENTER_VERTICAL;
          labelParams.setMargins(0, buttonMargin / 2, buttonMargin / 2, buttonMargin / 2);
          break;
        case LinearLayout.VERTICAL:
          labelParams.gravity = Gravity.CENTER_HORIZONTAL;
          labelParams.setMargins(buttonMargin / 2, 0, buttonMargin / 2, buttonMargin);
          break;
      }
      labelView.setLayoutParams(labelParams);
    }
  }
}
