// Stand-in for androidx GridLayoutManager (the AAR can't be used from Maven): tells RecyclerView to fill rows of spanCount spans.
package androidx.recyclerview.widget;

import h1.v_2;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;
    /** Span size lookup; null means every item takes one span. */
    public v_2 T;

    public GridLayoutManager(int spanCount) {
        super(1);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }
}
