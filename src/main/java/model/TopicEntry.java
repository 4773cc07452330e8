package model;

import java.util.List;

/**
 * One topic of topics/topics.json: its id (the first half of a favorite's key) and the package whose
 * content folder holds its tutorials.
 */
public final class TopicEntry {
    public final int id;
    public final String packageName;
    public final List items;

    public TopicEntry(int id, String packageName, List items) {
        this.id = id;
        this.packageName = packageName;
        this.items = items;
    }
}
