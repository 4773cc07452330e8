/*
 * Holds one tutorial's fields and builds its asset URLs. Subclasses give the page count, which
 * decides the last page that imageUrl shows. The favorite flag is the only mutable field and is
 * read and set through isFavorite and setFavorite.
 */
package model;

import java.util.Map;

/**
 * One tutorial of a topic (content/<packageName>/source.json). Its pages are the assets
 * content/<packageName>/<id>/<page>.png, from 1; the card shows the last one.
 */
public abstract class ItemEntry {
    public final String packageName;
    public final int id;
    /** The drawer category id. */
    public final int category;
    public final String subtitle;
    public final boolean isNew;
    public final Map<String, String> labels;
    public boolean favorite;

    protected ItemEntry(String packageName, int id, int category, String subtitle, boolean isNew, Map<String, String> labels) {
        this.packageName = packageName;
        this.id = id;
        this.category = category;
        this.subtitle = subtitle;
        this.isNew = isNew;
        this.labels = labels;
    }

    public final int getId() { return id; }

    public abstract int getPageCount();

    public final String pageUrl(int page) {
        // For packageName p, id 5 and page 2, the path ends in content/p/5/2.png under the app's
        // assets.
        return "file:///android_asset/content/" + packageName + "/" + id + "/" + page + ".png";
    }

    public final String imageUrl() { return pageUrl(getPageCount()); }

    /** Labels by language code. */
    public final Map<String, String> labels() { return labels; }

    public final String subtitle() { return subtitle; }

    public final boolean isMarked() { return isNew; }

    public final boolean isFavorite() { return favorite; }

    public final void setFavorite(boolean favorite) { this.favorite = favorite; }

    /**
     * An entry is unlocked unless a subclass overrides this.
     */
    public boolean isLocked() { return false; }
}
