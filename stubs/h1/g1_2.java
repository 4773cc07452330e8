// Stand-in for androidx RecyclerView.ViewHolder (obfuscated as h1.g1_2): holds one item view and its adapter position.
package h1;

import android.view.View;

public abstract class g1_2 {
    public final View a;
    public final View itemView;
    /** Adapter position, set by the RecyclerView each time it binds this holder; -1 until then. */
    public int adapterPosition = -1;

    public g1_2(View view) {
        if (view == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = view;
        this.itemView = view;
    }

    public final int c() {
        return adapterPosition;
    }
}
