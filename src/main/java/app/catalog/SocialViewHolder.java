/*
 * Row holder with six image buttons, one for each link in the item's link set. Binding shows a
 * button only when its link string is non-empty and gives each shown button its own
 * LinkClickListener. All of those listeners share the one LinkItem, so a click records which link
 * was pressed.
 */
package app.catalog;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import udenity.draw.rockets.R;

public final class SocialViewHolder extends BaseViewHolder {
    public final ImageView instagramView, facebookView, telegramView,
                           vkView, twitterView, discordView;

    public SocialViewHolder(View view) {
        super(view);
        this.instagramView = view.findViewById(R.id.instagramButton);
        Intrinsics.checkNotNullExpressionValue(this.instagramView, "itemView.findViewById(R.id.instagramButton)");
        this.facebookView  = view.findViewById(R.id.facebookButton);
        Intrinsics.checkNotNullExpressionValue(this.facebookView, "itemView.findViewById(R.id.facebookButton)");
        this.telegramView  = view.findViewById(R.id.telegramButton);
        Intrinsics.checkNotNullExpressionValue(this.telegramView, "itemView.findViewById(R.id.telegramButton)");
        this.vkView        = view.findViewById(R.id.vkButton);
        Intrinsics.checkNotNullExpressionValue(this.vkView, "itemView.findViewById(R.id.vkButton)");
        this.twitterView   = view.findViewById(R.id.twitterButton);
        Intrinsics.checkNotNullExpressionValue(this.twitterView, "itemView.findViewById(R.id.twitterButton)");
        this.discordView   = view.findViewById(R.id.discordButton);
        Intrinsics.checkNotNullExpressionValue(this.discordView, "itemView.findViewById(R.id.discordButton)");
    }

    /**
     * Each call rebinds all six buttons, so a recycled holder picks up the new item's visibility
     * and listeners.
     */
    public final void bindItem(final LinkItem item) {
        final app.social.SocialLinks links = item.links;
        this.bindLink(instagramView, item, links.instagram);
        this.bindLink(facebookView,  item, links.facebook);
        this.bindLink(telegramView,  item, links.telegram);
        this.bindLink(vkView,        item, links.vk);
        this.bindLink(twitterView,   item, links.twitter);
        this.bindLink(discordView,   item, links.discord);
    }

    public final void bindLink(ImageView view, LinkItem item, String link) {
        // An empty link hides the button with GONE, so it takes no space and the buttons after it
        // close up; a null link throws here.
        final boolean visible = link.length() > 0;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A hidden button gets no new listener; because GONE views receive no touches, its old
        // listener is not reached by taps.
        if (visible) view.setOnClickListener(new LinkClickListener(this, item, link));
    }
}
