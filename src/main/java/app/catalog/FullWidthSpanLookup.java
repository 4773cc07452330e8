/*
 * Tells a GridLayoutManager how many columns each row spans by comparing the adapter's view type
 * against layout resource ids: a matching row takes the whole line, and every other row takes one
 * column. The type field picks which set of full-width layouts applies.
 */
package app.catalog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class FullWidthSpanLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * 0 selects the short set used by the product grid; any other value selects the larger set
     * used by the tutorial grid.
     */
    public final int type;
    public final RecyclerView recyclerView;
    public final int spanCount;

    public FullWidthSpanLookup(RecyclerView recyclerView, int spanCount, int type) {
        this.type = type;
        this.recyclerView = recyclerView;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        switch (type) {
            case 0: {
                // The adapter is looked up on each call, so it must be attached before the grid
                // lays out; a null adapter throws.
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter);

                final int type = adapter.getItemViewType(position);
                final boolean fullLine = type == R.layout.item_direct_product || type == R.layout.item_subtitle;
                // Example: with spanCount 3, a subtitle row returns 3 and fills its line, while
                // three ordinary cards each return 1 and share one line.
                return fullLine ? spanCount : 1;
            }

            default: {
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                Intrinsics.checkNotNull(adapter);

                final int type = adapter.getItemViewType(position);
                final boolean fullLine = type == R.layout.item_buttons || type == R.layout.item_direct_product ||
                                        type == R.layout.item_products || type == R.layout.item_subtitle       ||
                                        type == R.layout.item_social   || type == R.layout.item_rating;
                return fullLine ? spanCount : 1;
            }
        }
    }
}
