/*
 * Opens the overflow menu for a library playlist row. The tapped position picks the PlaylistModel
 * out of the fragment's playlistItems, add-to and share are hidden, and the chosen option is
 * handled by a DeletePlaylistOption for that playlist.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.menu.MoreMenu;
import app.model.PlaylistModel;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class PlaylistMoreMenuListener implements OnItemChildClickListener {
    public final LibraryFragment fragment;

    public PlaylistMoreMenuListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivMore) {
            // Position indexes playlistItems directly, so it must match the adapter's row order,
            // and that row's data must be a PlaylistModel or the cast throws.
            PlaylistModel playlist = (PlaylistModel) fragment.playlistItems.get(position).data;
            Context context = fragment.requireContext();
            MoreMenu moreMenu = new MoreMenu(context, view);
            moreMenu.hideItem(R.id.miAddTo);
            moreMenu.hideItem(R.id.miShare);
            moreMenu.show(new DeletePlaylistOption(fragment, playlist));
        }
    }
}
