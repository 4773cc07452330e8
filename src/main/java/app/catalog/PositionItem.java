/*
 * List item carrying one integer position, fixed at construction.
 */
package app.catalog;

public final class PositionItem extends ListItem {
    public final int position;

    public PositionItem(int position) {
        this.position = position;
    }
}
