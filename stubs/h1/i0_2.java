// Stand-in for androidx RecyclerView.Adapter (obfuscated as h1.i0_2): creates and binds view holders and notifies attached RecyclerViews.
package h1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class i0_2<VH extends g1_2> {

    /** Passes data change notices on to the RecyclerViews this adapter is set on. */
    public static class Observer {

        /** What an attached RecyclerView does when notified. */
        public interface Callback {
            void onDataSetChanged();

            void onItemChanged(int position);
        }

        private final List<Callback> callbacks = new ArrayList<>();

        public void register(Callback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public void unregister(Callback callback) {
            callbacks.remove(callback);
        }

        /** The whole data set changed: every attached RecyclerView rebuilds all its items. */
        public final void b() {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onDataSetChanged();
            }
        }

        void itemChanged(int position) {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onItemChanged(position);
            }
        }
    }

    public final Observer a = new Observer();

    /** Number of items. */
    public abstract int a();

    public int getItemViewType(int position) {
        return 0;
    }

    public final int c(int position) {
        return getItemViewType(position);
    }

    public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /** The attached RecyclerViews bind their existing holder at position again. */
    public final void notifyItemChanged(int position) {
        a.itemChanged(position);
    }
}
