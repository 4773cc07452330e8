package app.catalog;

import java.util.List;

import models.Product;

public final class ProductsItem extends ListItem {
    public final List products;
    public Product selectedProduct;

    public ProductsItem(List products) {
        o5.m_2.l(products, "products");
        this.products = products;
        // selectedProduct stays null until a product click sets it.
        this.selectedProduct = null;
    }
}
