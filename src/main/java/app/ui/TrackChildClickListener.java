/*
 * Handles taps on child views inside a playlist's track rows. A tap on the more button opens
 * MoreMenu, and TrackMenuActions carries out the chosen item against the same fragment and row
 * position.
 */
package app.ui;

import android.view.View;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.menu.MoreMenu;

public final class TrackChildClickListener implements OnItemChildClickListener {
    public final PlaylistDetailFragment fragment;

    public TrackChildClickListener(PlaylistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // ivMore opens the track menu: share, add to playlist, delete.
        if (view.getId() == R.id.ivMore) {
            // The tapped ivMore view anchors the popup, and position is the adapter row the menu
            // acts on.
            new MoreMenu(fragment.requireContext(), view).show(new TrackMenuActions(fragment, position));
        }
    }
}
