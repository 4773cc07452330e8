// Stand-in for androidx constraintlayout Guideline (the AAR can't be used from Maven): keeps its percent, is never shown and takes no space.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Guideline extends View {
    /** Also copied into its ConstraintLayout.LayoutParams when it has them. */
    private float percent = -1;

    public Guideline(Context context) {
        super(context);
    }

    public void setGuidelinePercent(float percent) {
        this.percent = percent;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).guidePercent = percent;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
