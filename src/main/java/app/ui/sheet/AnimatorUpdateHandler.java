/*
 * Forwards each animation frame to one of two targets, picked by kind. Kind 0 treats target as a
 * BottomSheetBehavior and copies the animated float into the interpolation of its background
 * shape. Any other kind treats target as a TextInputLayout and passes the Float value on through
 * B0.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import shape.ShapeDrawable;
import shape.ShapeState;

// Update listener shared by the bottom sheet background interpolation (kind 0) and the text field hint animation.
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                float animatedValue = (float) animator.getAnimatedValue();
                ShapeDrawable sheetBackground = ((BottomSheetBehavior) target).i;
                if (sheetBackground != null) {
                    ShapeState state = sheetBackground.state;
                    // The shape is marked dirty and invalidated only when the value changes, so
                    // repeated equal frames cause no redraw; with no background the frame is
                    // ignored.
                    if (state.interpolation != animatedValue) {
                        state.interpolation = animatedValue;
                        sheetBackground.dirty = true;
                        sheetBackground.invalidateSelf();
                    }
                    return;
                }
                return;
            }
            // Every kind other than 0 lands here; the animated value must be a Float.
            default:
                ((TextInputLayout) target).B0.k((Float) animator.getAnimatedValue());
        }
    }
}
