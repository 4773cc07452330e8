/*
 * Steers dragging of the view held by a BottomSheetBehavior. Horizontal moves are pinned to the
 * view's current left, and vertical ones are bounded by x() and the drag range. A view is captured
 * only when it is the one referenced by behavior.U and no refusing condition holds. On release, a
 * state code is chosen from the two velocities and the view's top: 4 unless a case picks 3, 5 or
 * 6. That code is then handed to behavior.D.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import helpers.UiUtils;

import java.lang.ref.Reference;

import core.Checks;

// Drag callback that turns sheet drags and releases into state changes.
public final class DragCallback extends Checks {
    public final BottomSheetBehavior behavior;

    public DragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final int getVerticalDragRange() {
        BottomSheetBehavior behavior = this.behavior;
        if (behavior.I) {
            return behavior.T;
        }
        return behavior.G;
    }

    @Override
    public final void onReleased(View view, float f, float f2) {
        BottomSheetBehavior behavior = this.behavior;
        int i = 4;
        // A negative f2 gives 3 when b is set; otherwise it gives 6 if the top is greater than E,
        // so a top of 500 with E at 400 gives 6.
        if (f2 < 0.0f) {
            if (behavior.b) {
                i = 3;
            } else {
                int top = view.getTop();
                System.currentTimeMillis();
                i = top > behavior.E ? 6 : 3;
            }
        } else if (behavior.I && behavior.C(view, f2)) {
            // When f2 outweighs f and exceeds d the result is 5; otherwise a top past the midpoint
            // of x() and T gives 5 (x() 100 and T 1000 put that midpoint at 550), and a nearer top
            // gives 3 or 6 by distance.
            if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > behavior.d)) {
                i = view.getTop() > (behavior.x() + behavior.T) / 2 ? 5 : (behavior.b || Math.abs(view.getTop() - behavior.x()) < Math.abs(view.getTop() - behavior.E)) ? 3 : 6;
            } else {
                i = 5;
            }
        } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
            if (!behavior.b && Math.abs(view.getTop() - behavior.E) < Math.abs(view.getTop() - behavior.G)) {
                i = 6;
            }
        } else {
            int top2 = view.getTop();
            if (behavior.b) {
                if (Math.abs(top2 - behavior.D) < Math.abs(top2 - behavior.G)) {
                    i = 3;
                }
            } else if (top2 < behavior.E) {
                i = top2 < Math.abs(top2 - behavior.G) ? 3 : 6;
            } else if (Math.abs(top2 - behavior.E) < Math.abs(top2 - behavior.G)) {
                i = 6;
            }
        }
        behavior.D(i, view, true);
    }

    @Override
    public final void onDragStateChanged(int i) {
        if (i != 1) {
            return;
        }
        BottomSheetBehavior behavior = this.behavior;
        if (behavior.K) {
            behavior.B(1);
        }
    }

    @Override
    public final void onPositionChanged(View view, int i, int i2) {
        this.behavior.u(i2);
    }

    @Override
    public final int clampHorizontal(View view, int i) {
        return view.getLeft();
    }

    @Override
    public final int clampVertical(View view, int i) {
        int x;
        x = this.behavior.x();
        return UiUtils.clamp(i, x, getVerticalDragRange());
    }

    @Override
    public final boolean tryCapture(View view, int i) {
        Reference<View> reference;
        Reference<View> reference2;
        BottomSheetBehavior behavior = this.behavior;
        int i2 = behavior.L;
        if (i2 == 1) {
            return false;
        }
        if (!behavior.a0) {
            // With L at 3 and i equal to Y, capture is refused while the child held in V can still
            // scroll upward.
            if (i2 == 3 && behavior.Y == i) {
                View scrollingChild = (reference2 = behavior.V) != null ? reference2.get() : null;
                if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                    return false;
                }
            }
            System.currentTimeMillis();
            return (reference = behavior.U) != null && reference.get() == view;
        }
        return false;
    }
}
