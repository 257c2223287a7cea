/*
 * Only share and addToPlaylist must be implemented; delete and onCancel do nothing unless
 * overridden.
 */
package app.menu;

/**
 * What a MoreMenu entry does: miShare calls share, miAddTo addToPlaylist (the add-to-playlist
 * sheet), miDelete delete; onCancel runs when the popup closes.
 */
public interface MenuActions {
    void share();

    void addToPlaylist();

    default void onCancel() {
    }

    default void delete() {
    }
}
