// Stand-in for androidx LinearLayoutManager (the AAR can't be used from Maven): tells RecyclerView to show a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
