/*
 * A tutorial entry with a single page that always reports itself as locked, adding a width, a
 * height and a video string to the shared entry fields.
 */
package model;

import java.util.Map;

/**
 * A locked tutorial of one large page with a video link.
 */
public final class DetailedProduct extends ItemEntry {
    public final int width;
    public final int height;
    public final String video;

    public DetailedProduct(String packageName, int id, int category, String subtitle, boolean isNew, int width, int height, String video, Map<String, String> labels) {
        super(packageName, id, category, subtitle, isNew, labels);
        this.width = width;
        this.height = height;
        this.video = video;
    }

    /**
     * With one page, imageUrl resolves to page 1.
     */
    @Override
    public int getPageCount() { return 1; }

    @Override
    public boolean isLocked() { return true; }
}
