// Stand-in for androidx constraintlayout Guideline (obfuscated as s.GuidelineView): keeps its percent, is never shown and takes no space.
package s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GuidelineView extends View {
    /** Also copied into its ConstraintParams when it has them. */
    private float percent = -1;

    public GuidelineView(Context context) {
        super(context);
    }

    public void setGuidelinePercent(float percent) {
        this.percent = percent;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ConstraintParams) {
            ((ConstraintParams) params).guidePercent = percent;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
