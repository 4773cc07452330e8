package models;

/**
 * One app of the apps list (products/products.json): its package and id. Its icon is the asset
 * products/<packageName>.png.
 */
public final class Product {
    public final String packageName;
    public final int id;

    public Product(String packageName, int id) {
        this.packageName = packageName;
        this.id = id;
    }

    public final String getImageUrl() {
        return "file:///android_asset/products/" + packageName + ".png";
    }
}
