/*
 * Moves a view vertically in step with a window insets animation. translateForInsets takes the
 * first running animation whose type mask has bit 8 set and slides translationY from hiddenOffset
 * at fraction 0 to 0 at fraction 1. If no animation matches, the translation is left unchanged.
 */
package app.ui.sheet;

import android.view.View;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;

import insets.InsetsAnimation;
import insets.InsetsSnapshot;

import java.util.Iterator;
import java.util.List;

// Slides a view along with a running insets animation.
public final class InsetsTranslator {
    public int hiddenOffset;
    public final View view;
    public WindowInsets lastInsets;
    public int pendingTranslation;
    public final int[] tempLocation = new int[2];

    // Keeps the view whose translationY is updated.
    public InsetsTranslator(View view) {
        this.view = view;
    }

    public final void translateForInsets(InsetsSnapshot windowInsets, List runningAnimations) {
        Iterator iterator = runningAnimations.iterator();
        while (iterator.hasNext()) {
            InsetsAnimation runningAnim = (InsetsAnimation) iterator.next();
            if ((runningAnim.impl.getTypeMask() & 8) != 0) {
                int i = this.hiddenOffset;
                float b = runningAnim.impl.getFraction();
                LinearInterpolator linearInterpolator = anim.Interpolators.LINEAR;
                // With hiddenOffset 200 and fraction 0.25, this is round(0.25 * -200) + 200 = 150.
                float round = Math.round(b * (0 - i)) + i;
                this.view.setTranslationY(round);
                return;
            }
        }
    }
}
