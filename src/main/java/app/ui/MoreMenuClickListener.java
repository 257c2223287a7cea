/*
 * Opens a track's overflow menu from a playlist screen row. Only taps on the ivMore child do
 * anything; the popup is anchored to that view, and its choices go to a PlaylistTrackMenuAction
 * bound to the fragment and the tapped row position.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.menu.MoreMenu;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class MoreMenuClickListener implements OnItemChildClickListener {
    public final PlaylistFragment fragment;

    public MoreMenuClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivMore) {
            Context context = fragment.requireContext();
            MoreMenu moreMenu = new MoreMenu(context, view);
            moreMenu.hideItem(R.id.miDelete);
            moreMenu.show(new PlaylistTrackMenuAction(fragment, position));
        }
    }
}
