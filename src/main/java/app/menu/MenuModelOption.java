package app.menu;

/**
 * Menu actions of a library row, under their row names: share is a click, details a long click.
 */
public interface MenuModelOption extends MenuActions {
    void onItemClick();

    void onItemLongClick();

    void onDeleteClick();

    @Override
    default void share() {
        onItemClick();
    }

    @Override
    default void showDetails() {
        onItemLongClick();
    }

    @Override
    default void delete() {
        onDeleteClick();
    }

    @Override
    default void onCancel() {}
}
