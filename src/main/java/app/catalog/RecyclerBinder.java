/*
 * Keeps a RecyclerView reference and either installs a fresh adapter holding the items and a click
 * callback, or detaches everything. The adapter type comes from LayoutRecyclerBinder's layoutKind,
 * so setItems works only on that subclass.
 */
package app.catalog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerBinder {
    public RecyclerView recyclerView;

    public RecyclerBinder(RecyclerView recyclerView) { this.recyclerView = recyclerView; }

    public final void setItems(List list, ItemClickCallback listener, boolean scrollToTop) {
        Intrinsics.checkNotNullParameter(list,     "list");
        Intrinsics.checkNotNullParameter(listener, "listener");

        final RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);

        ItemAdapter adapter;
        // Any other subclass throws ClassCastException here; kinds outside 0 to 2 all map to
        // adapter type 3.
        switch (((LayoutRecyclerBinder)this).layoutKind) {
            case 0: adapter = new ItemsAdapter(0); break;
            case 1: adapter = new ItemsAdapter(1); break;
            case 2: adapter = new ItemsAdapter(2); break;
            default: adapter = new ItemsAdapter(3); break;
        }

        // A new adapter is built on every call, so the list is assigned directly and no diff
        // against the old list is made.
        adapter.items = list;
        adapter.notifyDataSetChanged();
        adapter.listener = listener;
        recyclerView.setAdapter(adapter);

        if (scrollToTop) recyclerView.scrollToPosition(0);
    }

    /**
     * Calling this again does nothing, because a null view is skipped; afterwards setItems and
     * bindLayout throw on the null view.
     */
    public final void clear() {
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Clearing the callback before detaching means the old adapter no longer holds a
            // reference to the caller's callback.
            if (adapter instanceof ItemAdapter) ((ItemAdapter)adapter).listener = null;
            recyclerView.setAdapter(null);
        }

        this.recyclerView = null;
    }
}
