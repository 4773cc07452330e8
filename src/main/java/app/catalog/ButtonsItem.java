package app.catalog;

import models.Product;

/**
 * Pairs a product with its title (a string resource), both fixed at construction.
 */
public final class ButtonsItem extends ListItem {
    public final Product source;
    public final int title;

    public ButtonsItem(Product source, int title) {
        this.source = source;
        this.title = title;
    }
}
