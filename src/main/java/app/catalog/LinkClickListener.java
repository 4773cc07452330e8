/*
 * Click listener for one link button in a social row. If the holder has a callback, it writes this
 * button's link into the LinkItem and reports the item with the holder's position. Every button in
 * the row shares that one item, so its link field holds whichever button was tapped last.
 */
package app.catalog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {
    public final SocialViewHolder owner; public final LinkItem item; public final String link;

    public LinkClickListener(SocialViewHolder owner, LinkItem item, String link) {
        this.owner = owner;
        this.item = item;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        final SocialViewHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final LinkItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        final String link = this.link;
        Intrinsics.checkNotNullParameter(link, "$link");
        final ItemClickCallback listener = owner.listener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            item.link = link;
            listener.onItemClick(view, item, owner.getAdapterPosition());
        }
    }
}
