/*
 * Wires a row tap in TrackListFragment's list to that fragment's playTracks, starting at the
 * tapped row. For example, tapping row 3 plays fragment.tracks from index 3.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TrackListItemClickListener implements OnItemClickListener {
    public final TrackListFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Plays the whole tracks list starting at the tapped position; the adapter and view are
        // unused.
        fragment.playTracks(fragment.tracks, position, false);
    }

    public TrackListItemClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
