/*
 * Shows a bold two-line heading and two single-line option buttons whose texts switch together
 * among three sets, chosen by a status from 1 to 3. The constructor reads sizes, colors,
 * backgrounds and nine texts from styled attributes, then classifies the screen into a DeviceType
 * and places guidelines for that type. It then constrains the three TextViews either as a vertical
 * stack on portrait phones or as a heading above two side-by-side buttons elsewhere. setViewStatus
 * swaps all the texts, and the two buttons get click handlers while the heading gets none.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import laa.code.base.common.R;

import listeners.FirstOptionClickListener;
import listeners.SecondOptionClickListener;

public final class OptionSelectionLayout extends ConstraintLayout {
  public static final int DEFAULT_INT = 0;

  /**
   * Pairs a TextView with its three texts, indexed by status minus one.
   */
  public static final class OptionLabel {
    public final TextView textView;
    public final String[] texts;

    public OptionLabel(TextView textView, String[] texts) {
      this.textView = textView;
      this.texts = texts;
    }

    public final void setStatus(int viewStatus) {
      // Status is 1-based, so status 2 shows texts[1], and any value outside 1 to 3 throws
      // ArrayIndexOutOfBoundsException.
      String text = texts[viewStatus - 1];
      this.textView.setText(text);
    }
  }

  public final OptionLabel optionOne;
  public final OptionLabel optionTwo;
  public final OptionLabel optionThree;
  /**
   * Starts at 1, so the constructor first shows each label's first text.
   */
  public int selectedStatus = 1;

  /**
   * Field initializers run right after the superclass constructor and before the constructor body,
   * so these values are ready for every getDeviceType call made there. They are final, so this
   * instance never sees a later configuration change.
   */
  public final int smallestScreenWidthDp =
      getResources().getConfiguration().smallestScreenWidthDp;
  public final int screenOrientation = getResources().getConfiguration().orientation;
  public Function1<? super Integer, Unit> viewClickListener;

  public OptionSelectionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0, DEFAULT_INT);

    TypedArray array = context.obtainStyledAttributes(
        attrs,
        R.styleable.OptionSelectionLayout, 0, DEFAULT_INT
    );
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // The defaults use unit 1 (dip), and for text size unit 2 (sp), converted to pixels for the
    // current display. For example, at density 2.0 the 6 dp margin becomes 12 px.
    int buttonMargin = array.getDimensionPixelSize(
        0,
        (int) TypedValue.applyDimension(1, 6.0f, metrics)
    );
    int optionPadding = array.getDimensionPixelSize(
        13,
        (int) TypedValue.applyDimension(1, 12.0f, metrics)
    );
    int textSize = array.getDimensionPixelSize(
        17,
        (int) TypedValue.applyDimension(2, 18.0f, metrics)
    );
    int optOneTextColor = array.getColor(
        18,
        Color.BLACK
    );
    int optTwoTextColor = array.getColor(
        16,
        Color.BLACK
    );
    int optTwoBackgroundColor = array.getColor(
        15,
        0
    );
    Drawable optTwoBackground = array.getDrawable(
        14
    );
    // A color of 0 counts as no tint, so the tint is applied only when both a drawable and a
    // nonzero color were given.
    if (optTwoBackground != null && optTwoBackgroundColor != 0) {
      optTwoBackground.setTint(optTwoBackgroundColor);
    }

    int optThreeTextColor = array.getColor(
        3,
        Color.BLACK
    );
    int optThreeBackgroundColor = array.getColor(
        2,
        0
    );
    Drawable optThreeBackground = array.getDrawable(
        1
    );
    if (optThreeBackground != null && optThreeBackgroundColor != 0) {
      optThreeBackground.setTint(optThreeBackgroundColor);
    }

    // Each list holds the texts for status 1, 2 and 3 in that order, read from three separate
    // attributes.
    String[]
        optOneTextList =
        new String[]{array.getString(12),
            array.getString(6),
            array.getString(9)};

    String[]
        optTwoTextList =
        new String[]{array.getString(11),
            array.getString(5),
            array.getString(8)};

    String[]
        optThreeTextList =
        new String[]{array.getString(10),
            array.getString(4),
            array.getString(7)};
    // Recycled only after every attribute, including all nine strings, has been read.
    array.recycle();

    // Missing text attributes come back null and are replaced with empty strings in all three
    // lists, so setStatus always passes a non-null text.
    for (int i = 0; i < 3; i++) {
      String str = optOneTextList[i];
      if (str == null) {
        str = "";
      }
      optOneTextList[i] = str;
    }

    for (int i = 0; i < 3; i++) {
      String str = optTwoTextList[i];
      if (str == null) {
        str = "";
      }
      optTwoTextList[i] = str;
    }

    for (int i = 0; i < 3; i++) {
      String str = optThreeTextList[i];
      if (str == null) {
        str = "";
      }
      optThreeTextList[i] = str;
    }

    Guideline verticalGuideline = new Guideline(context);
    verticalGuideline.setId(ViewCompat.generateViewId());
    ConstraintLayout.LayoutParams verParams = new ConstraintLayout.LayoutParams(0, 0);
    // Orientation 0 is horizontal in ConstraintLayout, so this guideline is a horizontal line
    // whose percent is a fraction of the height. The two below use 1 and are vertical lines placed
    // across the width.
    verParams.orientation = 0;
    verticalGuideline.setLayoutParams(verParams);

    Guideline horizPadGuidelineOne = new Guideline(context);
    horizPadGuidelineOne.setId(ViewCompat.generateViewId());
    ConstraintLayout.LayoutParams horizPadParamsOne = new ConstraintLayout.LayoutParams(0, 0);
    horizPadParamsOne.orientation = 1;
    horizPadGuidelineOne.setLayoutParams(horizPadParamsOne);

    Guideline horizPadGuidelineTwo = new Guideline(context);
    horizPadGuidelineTwo.setId(ViewCompat.generateViewId());
    ConstraintLayout.LayoutParams horizPadParamsTwo = new ConstraintLayout.LayoutParams(0, 0);
    horizPadParamsTwo.orientation = 1;
    horizPadGuidelineTwo.setLayoutParams(horizPadParamsTwo);

    // The cases rely on DeviceType ordinals following the enum's declaration order. Each case sets
    // only the guidelines that the later constraints use for that type: portrait phones never
    // reference verticalGuideline, and 7-inch portrait tablets use the parent edges instead of the
    // padding guidelines. For example, 10-inch landscape keeps the buttons between 17% and 83% of
    // the width.
    switch (getDeviceType().ordinal()) {
      case 0: // PHONE_PORTRAIT
        horizPadGuidelineOne.setGuidelinePercent(0.1f);
        horizPadGuidelineTwo.setGuidelinePercent(0.9f);
        break;
      case 1: // PHONE_LANDSCAPE
        verticalGuideline.setGuidelinePercent(0.5f);
        horizPadGuidelineOne.setGuidelinePercent(0.1f);
        horizPadGuidelineTwo.setGuidelinePercent(0.9f);
        break;
      case 2: // TABLET_7_PORTRAIT
        verticalGuideline.setGuidelinePercent(0.5f);
        break;
      case 3: // TABLET_7_LANDSCAPE
        verticalGuideline.setGuidelinePercent(0.5f);
        horizPadGuidelineOne.setGuidelinePercent(0.12f);
        horizPadGuidelineTwo.setGuidelinePercent(0.88f);
        break;
      case 4: // TABLET_10_PORTRAIT
        verticalGuideline.setGuidelinePercent(0.5f);
        horizPadGuidelineOne.setGuidelinePercent(0.03f);
        horizPadGuidelineTwo.setGuidelinePercent(0.97f);
        break;
      case 5: // TABLET_10_LANDSCAPE
        verticalGuideline.setGuidelinePercent(0.5f);
        horizPadGuidelineOne.setGuidelinePercent(0.17f);
        horizPadGuidelineTwo.setGuidelinePercent(0.83f);
        break;
    }
    addView(verticalGuideline);
    addView(horizPadGuidelineOne);
    addView(horizPadGuidelineTwo);

    // First option label
    TextView textViewOne = new TextView(context);
    textViewOne.setId(ViewCompat.generateViewId());
    textViewOne.setGravity(Gravity.CENTER);
    textViewOne.setTextColor(optOneTextColor);
    textViewOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textViewOne.setTypeface(textViewOne.getTypeface(), Typeface.BOLD);
    // Fixing both minimum and maximum at two lines keeps the heading the same height whichever
    // status text is shown, and longer text ends in an ellipsis.
    textViewOne.setMinLines(2);
    textViewOne.setMaxLines(2);
    textViewOne.setEllipsize(TextUtils.TruncateAt.END);
    textViewOne.setPadding(optionPadding, optionPadding, optionPadding, optionPadding);
    optionOne = new OptionLabel(textViewOne, optOneTextList);

    // Second option button
    TextView textViewTwo = new TextView(context);
    textViewTwo.setId(ViewCompat.generateViewId());
    textViewTwo.setGravity(Gravity.CENTER);
    textViewTwo.setBackground(optTwoBackground);
    textViewTwo.setTextColor(optTwoTextColor);
    textViewTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textViewTwo.setMaxLines(1);
    textViewTwo.setEllipsize(TextUtils.TruncateAt.END);
    textViewTwo.setPadding(optionPadding, optionPadding, optionPadding, optionPadding);
    optionTwo = new OptionLabel(textViewTwo, optTwoTextList);

    // Third option button
    TextView textViewThree = new TextView(context);
    textViewThree.setId(ViewCompat.generateViewId());
    textViewThree.setGravity(Gravity.CENTER);
    textViewThree.setBackground(optThreeBackground);
    textViewThree.setTextColor(optThreeTextColor);
    textViewThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textViewThree.setMaxLines(1);
    textViewThree.setEllipsize(TextUtils.TruncateAt.END);
    textViewThree.setPadding(optionPadding, optionPadding, optionPadding, optionPadding);
    optionThree = new OptionLabel(textViewThree, optThreeTextList);
    // Runs only after all three labels exist, since it updates each one, and fills in the status-1
    // texts.
    setViewStatus(selectedStatus);

    // Width 0 spans the constraints and -2 is WRAP_CONTENT height; the raw 0 constraint values
    // below are PARENT_ID.
    ConstraintLayout.LayoutParams oneParams = new ConstraintLayout.LayoutParams(0, -2);
    oneParams.startToStart = 0;
    oneParams.endToEnd = 0;
    oneParams.topToTop = 0;
    // Constraints can name textViewThree before it is added, because its id is already assigned
    // and ids are resolved at layout time. On portrait phones the heading sits above the third
    // view; otherwise it fills the space above the guideline at 50% of the height.
    oneParams.bottomToTop = getDeviceType() == OptionSelectionLayout.DeviceType.PHONE_PORTRAIT ?
        textViewThree.getId() :
        verticalGuideline.getId();
    textViewOne.setLayoutParams(oneParams);
    addView(textViewOne);

    ConstraintLayout.LayoutParams twoParams = new ConstraintLayout.LayoutParams(0, -2);
    twoParams.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
    // On portrait phones the views form a vertical chain: heading, then textViewThree, then
    // textViewTwo at the bottom. For other types, textViewTwo sits on the end side beside
    // textViewThree below the guideline, the two linked into a horizontal chain.
    switch (getDeviceType().ordinal()) {
      case 0: // PHONE_PORTRAIT
        twoParams.startToStart = horizPadGuidelineOne.getId();
        twoParams.endToEnd = horizPadGuidelineTwo.getId();
        twoParams.topToBottom = textViewThree.getId();
        twoParams.bottomToBottom = 0;
        break;
      case 1: // PHONE_LANDSCAPE
        twoParams.startToEnd = textViewThree.getId();
        twoParams.endToEnd = horizPadGuidelineTwo.getId();
        twoParams.topToTop = verticalGuideline.getId();
        twoParams.bottomToBottom = 0;
        break;
      case 2: // TABLET_7_PORTRAIT
        twoParams.startToEnd = textViewThree.getId();
        twoParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        twoParams.topToTop = verticalGuideline.getId();
        twoParams.bottomToBottom = 0;
        break;
      case 3: // TABLET_7_LANDSCAPE
      case 4: // TABLET_10_PORTRAIT
      case 5: // TABLET_10_LANDSCAPE
        twoParams.startToEnd = textViewThree.getId();
        twoParams.endToEnd = horizPadGuidelineTwo.getId();
        twoParams.topToTop = verticalGuideline.getId();
        twoParams.bottomToBottom = 0;
        break;
    }
    textViewTwo.setLayoutParams(twoParams);
    addView(textViewTwo);

    ConstraintLayout.LayoutParams threeParams = new ConstraintLayout.LayoutParams(0, -2);
    threeParams.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
    switch (getDeviceType().ordinal()) {
      case 0: // PHONE_PORTRAIT
        threeParams.startToStart = horizPadGuidelineOne.getId();
        threeParams.endToEnd = horizPadGuidelineTwo.getId();
        threeParams.topToBottom = textViewOne.getId();
        threeParams.bottomToTop = textViewTwo.getId();
        break;
      case 1: // PHONE_LANDSCAPE
        threeParams.startToStart = horizPadGuidelineOne.getId();
        threeParams.endToStart = textViewTwo.getId();
        threeParams.topToTop = verticalGuideline.getId();
        threeParams.bottomToBottom = 0;
        break;
      case 2: // TABLET_7_PORTRAIT
        threeParams.startToStart = 0;
        threeParams.endToStart = textViewTwo.getId();
        threeParams.topToTop = verticalGuideline.getId();
        threeParams.bottomToBottom = 0;
        break;
      case 3: // TABLET_7_LANDSCAPE
      case 4: // TABLET_10_PORTRAIT
      case 5: // TABLET_10_LANDSCAPE
        threeParams.startToStart = horizPadGuidelineOne.getId();
        threeParams.endToStart = textViewTwo.getId();
        threeParams.topToTop = verticalGuideline.getId();
        threeParams.bottomToBottom = 0;
        break;
    }
    textViewThree.setLayoutParams(threeParams);
    addView(textViewThree);

    // textViewTwo gets FirstOptionClickListener and textViewThree gets SecondOptionClickListener,
    // each built with 0 and this layout.
    textViewTwo.setOnClickListener(new FirstOptionClickListener(0, this));
    textViewThree.setOnClickListener(new SecondOptionClickListener(0, this));
  }

  private final OptionSelectionLayout.DeviceType getDeviceType() {
    OptionSelectionLayout.DeviceType deviceType;
    // Smallest widths under 600 dp count as phones, 600 to 719 as 7-inch tablets and 720 or more
    // as 10-inch tablets; orientation 1 is portrait and 2 is landscape. For example, 650 dp in
    // landscape gives TABLET_7_LANDSCAPE.
    if (this.smallestScreenWidthDp < 600 && this.screenOrientation == 1) {
      deviceType = OptionSelectionLayout.DeviceType.PHONE_PORTRAIT;
    } else if (this.smallestScreenWidthDp < 600 && this.screenOrientation == 2) {
      deviceType = OptionSelectionLayout.DeviceType.PHONE_LANDSCAPE;
    } else if (this.smallestScreenWidthDp < 720 && this.screenOrientation == 1) {
      deviceType = OptionSelectionLayout.DeviceType.TABLET_7_PORTRAIT;
    } else if (this.smallestScreenWidthDp < 720 && this.screenOrientation == 2) {
      deviceType = OptionSelectionLayout.DeviceType.TABLET_7_LANDSCAPE;
    } else if (this.smallestScreenWidthDp >= 720 && this.screenOrientation == 1) {
      deviceType = OptionSelectionLayout.DeviceType.TABLET_10_PORTRAIT;
    } else {
      // Any orientation other than 1 or 2 ends up here at every width and throws, which aborts
      // construction since the constructor calls this method.
      if (this.smallestScreenWidthDp < 720 || this.screenOrientation != 2) {
        throw new RuntimeException(
            "Device type is undefined: " + this.smallestScreenWidthDp + ", " + this.screenOrientation);
      }

      deviceType = OptionSelectionLayout.DeviceType.TABLET_10_LANDSCAPE;
    }

    return deviceType;
  }

  public final void setViewStatus(int viewStatus) {
    // The status is stored before the labels are updated, so an out-of-range value is kept even
    // though the first setStatus call throws.
    this.selectedStatus = viewStatus;
    this.optionOne.setStatus(viewStatus);
    this.optionTwo.setStatus(this.selectedStatus);
    this.optionThree.setStatus(this.selectedStatus);
  }

  public final Function1<Integer, Unit> getViewClickListener() {
    return (Function1<Integer, Unit>) this.viewClickListener;
  }

  public final void setViewClickListener(Function1<? super Integer, Unit> listener) {
    // Only stores the callback; the click handlers were attached in the constructor and are not
    // replaced here.
    this.viewClickListener = listener;
  }

  /**
   * Declaration order fixes the ordinals that the constructor's switches match on.
   */
  public enum DeviceType {
    PHONE_PORTRAIT,
    PHONE_LANDSCAPE,
    TABLET_7_PORTRAIT,
    TABLET_7_LANDSCAPE,
    TABLET_10_PORTRAIT,
    TABLET_10_LANDSCAPE;

    private DeviceType() {
    }
  }
}
