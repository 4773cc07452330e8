/*
 * Two-argument function used as a state-change callback for three row types: it stores the new
 * value on the row's item and then reports the item to the holder's callback. kind picks the
 * branch: 0 takes a ButtonsState for a ButtonsViewHolder and StateItem, 1 takes a Product for a
 * ProductsViewHolder and ProductsItem, and any other value takes a RatingStatus for a
 * RatingViewHolder and StatusItem.
 */
package app.catalog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import models.Product;
import states.ButtonsState;
import states.RatingStatus;

public final class StateClickHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int kind;
    public final BaseViewHolder holder;
    public final ListItem item;

    public StateClickHandler(BaseViewHolder holder, ListItem item, int kind) {
        // Lambda's constructor takes the function's arity, here 2 to match invoke's two
        // parameters.
        super(2);
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Every branch returns this same Unit.INSTANCE value.
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final View view = (View)p0;
                final ButtonsState state = (ButtonsState)p1;
                Intrinsics.checkNotNullParameter(view,  "view");
                Intrinsics.checkNotNullParameter(state, "state");

                final ButtonsViewHolder holder = (ButtonsViewHolder)this.holder;
                final ItemClickCallback listener = holder.listener;
                // The new state is written only when a callback is set, so with no callback the
                // item keeps its old state.
                if (listener != null) {
                    final StateItem item = (StateItem)this.item;
                    item.state = state;
                    listener.onItemClick(view, item, holder.getAdapterPosition());
                }
            } break;
            case 1: {
                final View view = (View)p0;
                final Product product = (Product)p1;
                // Only the view is checked, so a null product passes through and is stored as the
                // selected product.
                Intrinsics.checkNotNullParameter(view, "view");

                final ProductsViewHolder holder = (ProductsViewHolder)this.holder;
                final ItemClickCallback listener = holder.listener;
                if (listener != null) {
                    final ProductsItem item = (ProductsItem)this.item;
                    item.selectedProduct = product;
                    listener.onItemClick(view, item, holder.getAdapterPosition());
                }
            } break;
            // Any kind other than 0 and 1 is handled as a rating change.
            default: {
                final View view = (View)p0;
                final RatingStatus status = (RatingStatus)p1;
                Intrinsics.checkNotNullParameter(view,   "view");
                Intrinsics.checkNotNullParameter(status, "status");

                final RatingViewHolder holder = (RatingViewHolder)this.holder;
                final ItemClickCallback listener = holder.listener;
                if (listener != null) {
                    final StatusItem item = (StatusItem)this.item;
                    item.status = status;
                    listener.onItemClick(view, item, holder.getAdapterPosition());
                }
            }
        }
        return unit;
    }
}
