/*
 * A tutorial entry whose page count is the fixed step count it was built with; every other value
 * is passed on to ItemEntry.
 */
package model;

import java.util.Map;

/**
 * A tutorial of steps pages.
 */
public final class SimpleProduct extends ItemEntry {
    public final int steps;

    public SimpleProduct(String packageName, int id, int category, String subtitle, int steps, boolean isNew, Map<String, String> labels) {
        super(packageName, id, category, subtitle, isNew, labels);
        this.steps = steps;
    }

    @Override
    public int getPageCount() { return steps; }
}
