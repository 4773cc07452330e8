/*
 * Item for a products row that holds the product list and the latest picked product, which stays
 * null until StateClickHandler records a pick.
 */
package app.catalog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import models.Product;

public final class ProductsItem extends ListItem {
    public final List products;
    public Product selectedProduct;

    public ProductsItem(List products) {
        Intrinsics.checkNotNullParameter(products, "products");
        this.products = products;
        this.selectedProduct = null;
    }
}
