/*
 * Adapter base that holds a raw item list and a click callback; the row count is always the list's
 * current size.
 */
package app.catalog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List items = new ArrayList();
    public ItemClickCallback listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
