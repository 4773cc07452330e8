package app.catalog;

import h1.i0_2;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter extends i0_2<BaseViewHolder> {
    public List items = new ArrayList();
    public ItemClickCallback listener;

    /**
     * Returns items.size(), so replacing items changes the count.
     */
    @Override
    public final int a() {
        return this.items.size();
    }
}
