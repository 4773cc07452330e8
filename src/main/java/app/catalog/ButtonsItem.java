package app.catalog;

import models.Product;

/**
 * Pairs a product with a count, both fixed at construction.
 */
public final class ButtonsItem extends ListItem {
    public final Product source;
    public final int count;

    public ButtonsItem(Product source, int count) {
        this.source = source;
        this.count = count;
    }
}
