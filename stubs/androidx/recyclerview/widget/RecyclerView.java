// Stand-in for androidx RecyclerView (the AAR can't be used from Maven): a ScrollView that builds every adapter item at once, as a list or a grid of rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import h1.g1_2;
import h1.i0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The only direct child is a vertical LinearLayout (getChildAt(0)) holding the item views in
 * adapter order; with a GridLayoutManager it holds horizontal LinearLayout rows instead, each
 * holding the item views of that row.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<g1_2> holders = new ArrayList<>();
    private i0_2<g1_2> adapter;
    private LinearLayoutManager layoutManager;

    private final i0_2.Observer.Callback callback = new i0_2.Observer.Callback() {
        @Override
        public void onDataSetChanged() {
            rebuild();
        }

        @Override
        public void onItemChanged(int position) {
            rebind(position);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public i0_2 getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(i0_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregister(callback);
        }
        this.adapter = (i0_2<g1_2>) adapter;
        if (adapter != null) {
            adapter.a.register(callback);
        }
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.layoutManager = manager;
        rebuild();
    }

    public void setHasFixedSize(boolean fixed) {
        // Every item is built at once, so a fixed size changes nothing.
    }

    public void setItemAnimator(Object animator) {
        // Changes are not animated.
    }

    /** Scrolls so that the item at position is at the top. */
    public void Z(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        final View item = holders.get(position).itemView;
        Runnable scroll = () -> {
            if (isInContent(item)) {
                scrollTo(0, topInContent(item));
            }
        };
        if (isLaidOut() && !isLayoutRequested()) {
            scroll.run();
        } else {
            post(scroll);
        }
    }

    /** The holder built for position, or null when there is none. */
    public g1_2 findViewHolderForAdapterPosition(int position) {
        if (position < 0 || position >= holders.size()) {
            return null;
        }
        return holders.get(position);
    }

    private void rebuild() {
        content.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager
                ? (GridLayoutManager) layoutManager : null;
        LinearLayout row = null;
        int usedSpans = 0;
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            g1_2 holder = adapter.onCreateViewHolder(this, adapter.c(position));
            View item = holder.itemView;
            if (item.getParent() != null) {
                throw new IllegalStateException(
                        "ViewHolder views must not be attached when created; inflate with attachToRoot false");
            }
            holder.adapterPosition = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            LinearLayout.LayoutParams params = toLinearParams(item.getLayoutParams());
            if (grid == null) {
                content.addView(item, params);
                continue;
            }
            int spanCount = Math.max(1, grid.spanCount);
            int span = grid.T == null ? 1 : grid.T.c(position);
            span = Math.max(1, Math.min(span, spanCount));
            if (row == null || usedSpans + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spanCount);
                content.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                usedSpans = 0;
            }
            params.width = 0;
            params.weight = span;
            row.addView(item, params);
            usedSpans += span;
        }
    }

    private void rebind(int position) {
        if (adapter == null || position < 0 || position >= holders.size()) {
            return;
        }
        g1_2 holder = holders.get(position);
        holder.adapterPosition = position;
        adapter.onBindViewHolder(holder, position);
    }

    private static LinearLayout.LayoutParams toLinearParams(ViewGroup.LayoutParams source) {
        if (source instanceof ViewGroup.MarginLayoutParams) {
            return new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) source);
        }
        if (source != null) {
            return new LinearLayout.LayoutParams(source);
        }
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private boolean isInContent(View item) {
        Object parent = item.getParent();
        return parent == content || (parent instanceof View && ((View) parent).getParent() == content);
    }

    private int topInContent(View item) {
        int top = item.getTop();
        if (item.getParent() != content) {
            top += ((View) item.getParent()).getTop();
        }
        return top;
    }
}
