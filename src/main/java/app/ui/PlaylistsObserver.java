/*
 * Rebuilds the library list when the observed playlists change. The shared playlistItems list is
 * emptied and refilled, then the adapter, if present, redraws everything.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.item.TrackListItem;
import app.model.PlaylistModel;

import com.animemusic.nightcore.anime.R;

import java.util.List;

public final class PlaylistsObserver implements Observer {
    public final LibraryFragment fragment;

    public PlaylistsObserver(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object playlists) {
        fragment.playlistItems.clear();
        String title = fragment.getString(R.string.create_new_playlist);
        // A type-1 create-new-playlist row goes first and each playlist follows as a type-2 row,
        // so with 3 playlists the list holds 4 items and the first playlist sits at index 1.
        fragment.playlistItems.add(new TrackListItem(1, title));
        for (PlaylistModel playlist : (List<PlaylistModel>) playlists) {
            fragment.playlistItems.add(new TrackListItem(2, playlist));
        }
        RecyclerView.Adapter<?> playlistAdapter = fragment.playlistAdapter;
        if (playlistAdapter != null) {
            // Notifies the adapter's observers that the whole data set changed
            playlistAdapter.notifyDataSetChanged();
        }
    }
}
