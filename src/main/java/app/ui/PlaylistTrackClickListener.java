/*
 * Item click handler for PlaylistFragment's track list; the tapped row's position must point to
 * the same track in fragment.tracks.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class PlaylistTrackClickListener implements OnItemClickListener {
    public final PlaylistFragment fragment;

    public PlaylistTrackClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes fragment.tracks itself, not a copy, and starts playback at the clicked position.
        fragment.playTracks(fragment.tracks, position, false);
    }
}
