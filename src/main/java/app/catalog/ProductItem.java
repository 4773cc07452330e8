/*
 * List item pairing a product option with a mutable selected flag; ItemClickListener kind 0
 * reports it.
 */
package app.catalog;

import models.ProductOption;

public final class ProductItem extends ListItem {
    public final ProductOption product;
    public boolean selected;

    public ProductItem(ProductOption product, boolean selected) {
        this.product = product;
        this.selected = selected;
    }
}
