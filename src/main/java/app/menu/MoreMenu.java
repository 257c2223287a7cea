/*
 * hideItem must come before show; show sets both listeners, then opens the popup, routing each
 * chosen entry to the matching MenuActions call.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.animemusic.nightcore.anime.R;

/**
 * The share / add to / delete popup anchored at a row's more button. Callers hide the entries
 * that do not apply before show.
 */
public class MoreMenu {
    private final PopupMenu popupMenu;

    public MoreMenu(Context context, View anchor) {
        this.popupMenu = new PopupMenu(context, anchor);
        this.popupMenu.inflate(R.menu.menu_more);
    }

    public void hideItem(int id) {
        // findItem returns null for an id not in menu_more, so only that menu's item ids may be
        // passed.
        this.popupMenu.getMenu().findItem(id).setVisible(false);
    }

    public void show(final MenuActions actions) {
        this.popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.miShare) {
                    actions.share();
                } else if (id == R.id.miAddTo) {
                    actions.addToPlaylist();
                } else if (id == R.id.miDelete) {
                    actions.delete();
                } else {
                    // Any other id reports the click as unhandled.
                    return false;
                }
                return true;
            }
        });
        // Dismissal also follows a chosen entry, so onCancel runs after share, addToPlaylist or
        // delete as well as on an outside tap.
        this.popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                actions.onCancel();
            }
        });
        // Each show replaces both listeners, so the latest actions receive the clicks.
        this.popupMenu.show();
    }
}
