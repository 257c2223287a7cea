/*
 * Item click handler for the playlist detail list; the tapped position becomes playTracks' start
 * index, so adapter rows must match getTracks() in order.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class PlayTrackClickListener implements OnItemClickListener {
    public final PlaylistDetailFragment fragment;

    public PlayTrackClickListener(PlaylistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Plays the playlist's tracks starting at the tapped position.
        fragment.playTracks(fragment.getTracks(), position, false);
    }
}
