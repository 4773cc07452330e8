package models;

/**
 * One drawer category: its id (-1 means all) and its icon.
 */
public final class ProductOption {
    public final int id;
    public final int iconRes;

    public ProductOption(int id, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
    }
}
