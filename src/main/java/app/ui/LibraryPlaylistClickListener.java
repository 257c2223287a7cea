/*
 * Item click handler for the library's playlist list, choosing by the row's item type between the
 * create-playlist dialog and a playlist's detail sheet.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.item.TrackListItem;
import app.model.PlaylistModel;

public final class LibraryPlaylistClickListener implements OnItemClickListener {
    public final LibraryFragment fragment;

    public LibraryPlaylistClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes fragment.playlistItems, which the adapter must show in the same order.
        TrackListItem item = fragment.playlistItems.get(position);
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        // Type 1 is the create-new-playlist row, type 2 opens the playlist's tracks.
        if (item.getItemType() == 1) {
            new CreatePlaylistDialogFragment().show(fragmentManager, CreatePlaylistDialogFragment.class.getName());
            // Stops here so the create row never reaches the detail path below.
            return;
        }
        Bundle bundle = new Bundle();
        // Every row not of type 1 takes this path, and its data is cast to PlaylistModel, throwing
        // ClassCastException for anything else.
        bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", (PlaylistModel) item.data);
        PlaylistDetailFragment detailFragment = new PlaylistDetailFragment();
        detailFragment.setArguments(bundle);
        detailFragment.show(fragmentManager, PlaylistDetailFragment.class.getName());
    }
}
