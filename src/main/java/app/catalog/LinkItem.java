package app.catalog;

import app.social.SocialLinks;

/**
 * The social row. link is the link of the button last clicked, written just before the callback.
 */
public final class LinkItem extends ListItem {
    public final SocialLinks links;
    public String link = "";

    public LinkItem(SocialLinks links) {
        this.links = links;
    }
}
