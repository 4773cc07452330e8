// Stand-in for androidx LinearLayoutManager (the AAR can't be used from Maven): tells RecyclerView to show a vertical list.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    /** 1 = vertical; only vertical lists are laid out. */
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
