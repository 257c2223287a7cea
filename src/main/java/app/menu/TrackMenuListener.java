package app.menu;

/**
 * Menu actions of a home row's track, under their row names: share, and the options sheet.
 */
public interface TrackMenuListener extends MenuActions {
    void onShare();

    void onShowOptions();

    @Override
    default void share() {
        onShare();
    }

    @Override
    default void showDetails() {
        onShowOptions();
    }
}
