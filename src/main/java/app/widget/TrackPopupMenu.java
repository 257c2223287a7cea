package app.widget;

import android.content.Context;
import android.view.View;

import app.menu.MoreMenu;
import app.menu.MenuActions;

/**
 * The home rows' track menu: the more-button popup, set up with setMenu (the entry that does not
 * apply to the row is left out) and shown by setListener with the row's actions.
 */
public final class TrackPopupMenu extends MoreMenu {

    public TrackPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public void setMenu(int hiddenItemId) {
        hideItem(hiddenItemId);
    }

    public void setListener(MenuActions listener) {
        show(listener);
    }
}
