// Stand-in for androidx GridLayoutManager (the AAR can't be used from Maven): tells RecyclerView to fill rows of spanCount spans.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    /** How many spans an item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    final int spanCount;
    /** Null means every item takes one span. */
    SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }
}
