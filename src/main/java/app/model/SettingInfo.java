/*
 * icon is the drawable resource id SettingsAdapter passes to setImageResource; that adapter never
 * reads type.
 */
package app.model;

/**
 * A setting row's content: type tells the click what to do (1 rate, 2 share), icon and title are
 * shown.
 */
public final class SettingInfo {
    public final int type;
    public final int icon;
    public final String title;

    public SettingInfo(int type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }
}
