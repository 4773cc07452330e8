// Stand-in for androidx RecyclerView (the AAR can't be used from Maven): a ScrollView that builds every adapter item at once, as a list or a grid of rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The only direct child is a vertical LinearLayout (getChildAt(0)) holding the item views in
 * adapter order; with a GridLayoutManager it holds horizontal LinearLayout rows instead, each
 * holding the item views of that row.
 */
public class RecyclerView extends ScrollView {
    /** Holds one item view and its adapter position. */
    public abstract static class ViewHolder {
        public final View itemView;
        /** Set by the RecyclerView each time it binds this holder; -1 until then. */
        private int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Creates and binds the view holders, and tells the RecyclerViews it is set on of changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** The whole data set changed: every attached RecyclerView rebuilds all its items. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebuild();
            }
        }

        /** The attached RecyclerViews bind their existing holder at position again. */
        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebind(position);
            }
        }
    }

    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter<ViewHolder> adapter;
    private LinearLayoutManager layoutManager;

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

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = (Adapter<ViewHolder>) adapter;
        if (adapter != null && !adapter.attached.contains(this)) {
            adapter.attached.add(this);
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
    public void scrollToPosition(int position) {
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
    public ViewHolder findViewHolderForAdapterPosition(int position) {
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
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            View item = holder.itemView;
            if (item.getParent() != null) {
                throw new IllegalStateException(
                        "ViewHolder views must not be attached when created; inflate with attachToRoot false");
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            LinearLayout.LayoutParams params = toLinearParams(item.getLayoutParams());
            if (grid == null) {
                content.addView(item, params);
                continue;
            }
            int spanCount = Math.max(1, grid.spanCount);
            int span = grid.spanSizeLookup == null ? 1 : grid.spanSizeLookup.getSpanSize(position);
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
        ViewHolder holder = holders.get(position);
        holder.position = position;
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
