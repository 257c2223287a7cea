package app.ui;

import android.content.Context;
import android.view.View;

import com.animemusic.nightcore.anime.R;

import app.menu.ItemPopupMenu;

public final class MoreMenuItemClickListener implements b.a.a.a.a.e.a {
    public final TrackListFragment fragment;

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        // Only the ivMore view in a row opens the menu. It holds just the delete entry, bound to
        // this row's position.
        if (view.getId() == R.id.ivMore) {
            Context context = fragment.l0();
            ItemPopupMenu popupMenu = new ItemPopupMenu(context, view);
            popupMenu.addItem(R.id.miDelete);
            popupMenu.show(new TrackItemMenuOption(fragment, position));
        }
    }

    public MoreMenuItemClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
