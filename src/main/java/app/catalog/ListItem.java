package app.catalog;

/**
 * One row of a list; each row type is its own subclass.
 */
public abstract class ListItem {
}
