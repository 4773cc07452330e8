/*
 * Sets up a RecyclerView's layout manager for one of four list styles chosen by layoutKind: a
 * vertical list without item animations, a product grid, a plain vertical list, or a tutorial
 * grid. Each grid reads its column count from an integer resource and installs a
 * FullWidthSpanLookup so that selected row types span the full width. RecyclerBinder.setItems
 * reads the same layoutKind to pick its adapter.
 */
package app.catalog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class LayoutRecyclerBinder extends RecyclerBinder {
    public final int layoutKind;

    public LayoutRecyclerBinder(RecyclerView view, int layoutKind) {
        super(view);
        this.layoutKind = layoutKind;
        // Only kinds 1 to 3 check the view for null; by this point super has already stored it.
        switch (layoutKind) {
            case 1: Intrinsics.checkNotNullParameter(view, "view"); break;
            case 2: Intrinsics.checkNotNullParameter(view, "view"); break;
            case 3: Intrinsics.checkNotNullParameter(view, "view"); break;
        }
    }

    /**
     * Must run while the binder still holds its view; after RecyclerBinder.clear the field is null
     * and the check below throws.
     */
    public final void bindLayout() {
        RecyclerView recyclerView = null;
        switch (layoutKind) {
            case 0:
                recyclerView = super.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                // Tells RecyclerView that item changes never change its own size, so it can skip
                // relaying itself out when items change.
                recyclerView.setHasFixedSize(true);
                // With no animator, item changes are applied at once, without the default
                // animations.
                recyclerView.setItemAnimator(null);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                break;
            case 1: {
                recyclerView = super.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setHasFixedSize(true);

                // Example: if columns_products is 2, product cards sit two to a line, while
                // direct-product and subtitle rows take both columns.
                final int spans = recyclerView.getResources().getInteger(R.integer.columns_products);
                final GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), spans);
                {
                    manager.setSpanSizeLookup(new FullWidthSpanLookup(recyclerView, spans, 0));
                    recyclerView.setLayoutManager(manager);
                }
            } break;
            case 2: {
                recyclerView = super.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            } break;
            // Every kind other than 0, 1 and 2 gets the tutorial grid, which uses the larger
            // full-width set (lookup type 1).
            default: {
                recyclerView = super.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setHasFixedSize(true);

                final int spans = recyclerView.getResources().getInteger(R.integer.columns_tutorials);
                final GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), spans);
                {
                    manager.setSpanSizeLookup(new FullWidthSpanLookup(recyclerView, spans, 1));
                    recyclerView.setLayoutManager(manager);
                }
            } break;
        }
    }
}
