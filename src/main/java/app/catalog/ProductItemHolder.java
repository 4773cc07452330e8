/*
 * List item wrapping one product; the constructor throws on null, so product is never null.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import models.Product;

public final class ProductItemHolder extends ListItem {
    public final Product product;

    public ProductItemHolder(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
    }
}
