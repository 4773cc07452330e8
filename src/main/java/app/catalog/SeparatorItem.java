package app.catalog;

/**
 * A separator line between settings rows.
 */
public final class SeparatorItem extends ListItem {
}
