/*
 * Rebuilds the picker's rows each time the observed playlist list changes. A create-new entry
 * comes first, then one row per playlist in list order, and then the whole adapter is refreshed.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.animemusic.nightcore.anime.R;

import java.util.List;

import app.item.TrackListItem;
import app.model.PlaylistModel;

public final class PlaylistListObserver implements Observer {
    public final SelectTracksFragment fragment;

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object o) {
        // An empty list leaves only the create entry, and a value that is not a List throws
        // ClassCastException here.
        List<PlaylistModel> playlistList = (List<PlaylistModel>) o;
        fragment.selectableItems.clear();
        String title = fragment.getString(R.string.create_new_playlist);
        // Item type 1 is the "create new playlist" entry, type 2 an existing playlist
        fragment.selectableItems.add(new TrackListItem(1, title));
        for (PlaylistModel playlist : playlistList) {
            fragment.selectableItems.add(new TrackListItem(2, playlist));
        }
        RecyclerView.Adapter<?> adapter = fragment.adapter;
        // With no adapter yet, the rows are rebuilt but nothing is notified.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public PlaylistListObserver(SelectTracksFragment fragment) {
        this.fragment = fragment;
    }
}
