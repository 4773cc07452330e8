// Stand-in for androidx ConstraintLayout.LayoutParams (obfuscated as s.ConstraintParams): margins plus the constraint fields the app sets.
package s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ConstraintParams extends ViewGroup.MarginLayoutParams {
    public static final int WRAP_CONTENT = -2;
    public static final int PARENT_ID = 0;

    // Each names a view id; -1 = unset, 0 = the parent.
    public int topToTop = -1;
    public int bottomToBottom = -1;
    public int startToStart = -1;
    public int endToEnd = -1;
    public int startToEnd = -1;
    public int endToStart = -1;
    public int topToBottom = -1;
    public int bottomToTop = -1;
    public int orientation = -1;
    /** Width to height, like "1:1" or "1:2". */
    public String dimensionRatio;
    /** 0 = unset, counted as 1. */
    public float horizontalWeight = 0;
    public float guidePercent = -1;

    public ConstraintParams(int width, int height) {
        super(width, height);
    }

    /** Reads layout_width, layout_height and the margins from XML. */
    public ConstraintParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Copies the size and margins, and the constraints when source is a ConstraintParams. */
    public ConstraintParams(ViewGroup.LayoutParams source) {
        super(source);
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
            setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        if (source instanceof ConstraintParams) {
            ConstraintParams other = (ConstraintParams) source;
            topToTop = other.topToTop;
            bottomToBottom = other.bottomToBottom;
            startToStart = other.startToStart;
            endToEnd = other.endToEnd;
            startToEnd = other.startToEnd;
            endToStart = other.endToStart;
            topToBottom = other.topToBottom;
            bottomToTop = other.bottomToTop;
            orientation = other.orientation;
            dimensionRatio = other.dimensionRatio;
            horizontalWeight = other.horizontalWeight;
            guidePercent = other.guidePercent;
        }
    }
}
