// Stand-in for androidx ConstraintLayout (the AAR can't be used from Maven): no constraint solving, children go in rows top to bottom, horizontally chained children share a row.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Children are placed in rows in the order they were added; guidelines and GONE children are
 * skipped. A child joins the current row when it is chained horizontally (startToEnd/endToStart)
 * with a child of that row, going before or after that child as the chain says.
 */
public class ConstraintLayout extends ViewGroup {
    /** Margins plus the constraint fields the app sets. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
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

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /** Reads layout_width, layout_height and the margins from XML. */
        public LayoutParams(Context context, AttributeSet attrs) {
            // Unlike the library, this stub reads no constraint attributes from XML. An inflated
            // child therefore keeps every constraint field at -1, and only its size and margins
            // take effect.
            super(context, attrs);
        }

        /** Copies the size and margins, and the constraints when source is a LayoutParams. */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            if (source instanceof LayoutParams) {
                LayoutParams other = (LayoutParams) source;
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

    private final List<List<View>> rows = new ArrayList<>();
    private final List<Integer> rowHeights = new ArrayList<>();

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        buildRows();

        int inner;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // No width given: use the widest row with every child wrapping its content.
            inner = 0;
            int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (List<View> row : rows) {
                int rowWidth = 0;
                for (View child : row) {
                    LayoutParams lp = params(child);
                    child.measure(wrap, getChildMeasureSpec(heightMeasureSpec,
                            padV + lp.topMargin + lp.bottomMargin, ViewGroup.LayoutParams.WRAP_CONTENT));
                    rowWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }
                inner = Math.max(inner, rowWidth);
            }
        } else {
            inner = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH);
        }
        int rowSpec = MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY);

        int contentWidth = 0;
        int contentHeight = 0;
        rowHeights.clear();
        for (List<View> row : rows) {
            // Fixed, wrapping and match-parent children first; then width-0 ones share what is left.
            int used = 0;
            float weights = 0;
            for (View child : row) {
                LayoutParams lp = params(child);
                used += lp.leftMargin + lp.rightMargin;
                if (lp.width == 0) {
                    weights += weight(lp);
                } else {
                    measureInRow(child, lp, getChildMeasureSpec(rowSpec,
                            lp.leftMargin + lp.rightMargin, lp.width), heightMeasureSpec, padV);
                    used += child.getMeasuredWidth();
                }
            }
            int left = Math.max(0, inner - used);
            int shared = 0;
            for (View child : row) {
                LayoutParams lp = params(child);
                if (lp.width == 0) {
                    int width = weights > 0 ? (int) (left * weight(lp) / weights) : 0;
                    shared += width;
                    measureInRow(child, lp, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            heightMeasureSpec, padV);
                }
            }
            int rowHeight = 0;
            for (View child : row) {
                LayoutParams lp = params(child);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            rowHeights.add(rowHeight);
            contentHeight += rowHeight;
            contentWidth = Math.max(contentWidth, used + shared);
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Guideline) {
                int zero = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
                child.measure(zero, zero);
            }
        }

        int width = Math.max(contentWidth + padH, getSuggestedMinimumWidth());
        int height = Math.max(contentHeight + padV, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Guideline) {
                // Guidelines are laid out at 0,0 with no size. The library places them at their
                // percent; here no view is positioned from a guideline.
                child.layout(0, 0, 0, 0);
            }
        }
        // Unlike the library, vertical constraints do not order rows. A view anchored below
        // another lands below it only when it was added later.
        int y = getPaddingTop();
        for (int i = 0; i < rows.size() && i < rowHeights.size(); i++) {
            int rowHeight = rowHeights.get(i);
            int x = getPaddingLeft();
            for (View child : rows.get(i)) {
                LayoutParams lp = params(child);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int top = y + lp.topMargin;
                if (hasTop(lp) && hasBottom(lp)) {
                    // Pulled both ways: centred in the row.
                    top += (rowHeight - lp.topMargin - lp.bottomMargin - h) / 2;
                }
                // Unlike the library, start, end and parent constraints are ignored apart from
                // chains. Children always go left to right from the left padding, with no bias or
                // right-to-left handling.
                x += lp.leftMargin;
                child.layout(x, top, x + w, top + h);
                x += w + lp.rightMargin;
            }
            y += rowHeight;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    private void buildRows() {
        rows.clear();
        List<View> row = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Guideline || child.getVisibility() == View.GONE) {
                continue;
            }
            int slot = row == null ? -1 : chainSlot(row, child);
            if (slot < 0) {
                row = new ArrayList<>();
                rows.add(row);
                row.add(child);
            } else {
                row.add(slot, child);
            }
        }
    }

    /** Where child goes in row when chained to one of its children, or -1 when it is not. */
    private static int chainSlot(List<View> row, View child) {
        LayoutParams cp = params(child);
        for (int i = 0; i < row.size(); i++) {
            View member = row.get(i);
            LayoutParams mp = params(member);
            if (names(cp.endToStart, member) || names(mp.startToEnd, child)) {
                return i;
            }
            if (names(cp.startToEnd, member) || names(mp.endToStart, child)) {
                return i + 1;
            }
        }
        return -1;
    }

    private static boolean names(int id, View view) {
        return id > 0 && id == view.getId();
    }

    private void measureInRow(View child, LayoutParams lp, int childWidthSpec, int heightMeasureSpec, int padV) {
        int vMargins = lp.topMargin + lp.bottomMargin;
        float ratio = lp.height == 0 ? ratio(lp.dimensionRatio) : 0;
        if (ratio > 0) {
            // Measure the width first, then take the height from it.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.round(child.getMeasuredWidth() / ratio);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return;
        }
        int height = lp.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, padV + vMargins, height));
    }

    /** Width divided by height for "w:h" (an "H," or "W," prefix is ignored), 0 when unusable. */
    private static float ratio(String text) {
        if (text == null) {
            return 0;
        }
        // The library uses an H or W prefix to choose which side is derived from the other. Here
        // the prefix is dropped, and only a child with height 0 uses the ratio, taking its height
        // from its width.
        String value = text.substring(text.indexOf(',') + 1).trim();
        try {
            int colon = value.indexOf(':');
            if (colon < 0) {
                return Float.parseFloat(value);
            }
            float w = Float.parseFloat(value.substring(0, colon).trim());
            float h = Float.parseFloat(value.substring(colon + 1).trim());
            return w > 0 && h > 0 ? w / h : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float weight(LayoutParams lp) {
        return lp.horizontalWeight > 0 ? lp.horizontalWeight : 1;
    }

    private static boolean hasTop(LayoutParams lp) {
        return lp.topToTop != -1 || lp.topToBottom != -1;
    }

    private static boolean hasBottom(LayoutParams lp) {
        return lp.bottomToBottom != -1 || lp.bottomToTop != -1;
    }

    private static LayoutParams params(View child) {
        // addView makes sure every child carries these LayoutParams (checkLayoutParams).
        return (LayoutParams) child.getLayoutParams();
    }
}
