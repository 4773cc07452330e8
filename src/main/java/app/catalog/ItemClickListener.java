/*
 * Click listener that turns a tap on a row into an ItemClickCallback call, pairing a holder with
 * the item it was bound to. The kind set at construction decides which holder and item types the
 * two fields are cast to, and a mismatch throws ClassCastException on click. Every branch does the
 * same work: if the holder's callback is set, it passes on the view, the item and the holder's
 * current adapter position.
 */
package app.catalog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 pairs an icon holder with a ProductItem, 1 an image-text holder with a ButtonsItem, 2 an
     * image holder with a ProductItemHolder, 3 a setting holder with a SettingItem, and any other
     * value a card holder with a TutorialItem.
     */
    public final int kind;
    public final BaseViewHolder holder;
    public final ListItem item;

    public ItemClickListener(BaseViewHolder holder, ListItem item, int kind) {
        this.kind   = kind;
        this.holder = holder;
        this.item   = item;
    }

    @Override
    public void onClick(View view) {
        // The callback is read when the click happens, not when the listener is created, so a
        // callback set or cleared after binding takes effect.
        switch (kind) {
            case 0: {
                final IconViewHolder viewHolder = (IconViewHolder)this.holder;
                final ProductItem item = (ProductItem)this.item;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                final ItemClickCallback listener = viewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // getAdapterPosition is taken at click time, so it reflects moves since
                    // binding and can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    listener.onItemClick(view, item, viewHolder.getAdapterPosition());
                }
            } break;
            case 1: {
                final ImageTextViewHolder viewHolder = (ImageTextViewHolder)this.holder;
                final ButtonsItem item = (ButtonsItem)this.item;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                final ItemClickCallback listener = viewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    listener.onItemClick(view, item, viewHolder.getAdapterPosition());
                }
            } break;
            case 2: {
                final ImageViewHolder viewHolder = (ImageViewHolder)this.holder;
                final ProductItemHolder item = (ProductItemHolder)this.item;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                final ItemClickCallback listener = viewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    listener.onItemClick(view, item, viewHolder.getAdapterPosition());
                }
            } break;
            case 3: {
                final SettingViewHolder viewHolder = (SettingViewHolder)this.holder;
                final SettingItem item = (SettingItem)this.item;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                final ItemClickCallback listener = viewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    listener.onItemClick(view, item, viewHolder.getAdapterPosition());
                }
            } break;
            // Any kind outside 0 to 3 lands here and is handled as a card click.
            default: {
                final CardViewHolder viewHolder = (CardViewHolder)this.holder;
                final TutorialItem item = (TutorialItem)this.item;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$this_apply");

                final ItemClickCallback listener = viewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    listener.onItemClick(view, item, viewHolder.getAdapterPosition());
                }
            }
        }
    }
}
