/*
 * Item click handler for the library's recently played row that starts playback of those tracks at
 * the tapped one.
 */
package app.ui;

import android.view.View;

import app.model.TrackModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public final class RecentTrackClickListener implements OnItemClickListener {
    public final LibraryFragment fragment;

    public RecentTrackClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies tracks so later changes to fragment.trackList do not reach the list handed to
        // playTracks.
        ArrayList<TrackModel> list = new ArrayList<>();
        list.addAll(fragment.trackList);
        // position indexes the copy, which matches fragment.trackList at the moment of the tap.
        fragment.playTracks(list, position, false);
    }
}
