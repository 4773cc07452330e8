package app.catalog;

/**
 * A settings row: icon and title resources, a subtitle (empty hides it) and an optional mark.
 */
public final class SettingItem extends ListItem {
    public final int icon;
    public final int title;
    public final String subtitle;
    public final boolean hasMark;

    public SettingItem(int icon, int title, String subtitle, boolean hasMark) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.hasMark = hasMark;
    }
}
