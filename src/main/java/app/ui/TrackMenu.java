package app.ui;

import app.menu.MenuActions;

/**
 * Track menu of a local playlist: add to playlist stands for details, deleteTrack for delete.
 */
public interface TrackMenu extends MenuActions {
    void addToPlaylist();

    void deleteTrack();

    @Override
    default void showDetails() {
        addToPlaylist();
    }

    @Override
    default void delete() {
        deleteTrack();
    }

    @Override
    default void onCancel() {}
}
