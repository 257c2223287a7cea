/*
 * Starts playback when a VideoLiveView row is tapped by sending an in-process broadcast carrying
 * the view's whole track list and the tapped position.
 */
package app.track;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.view.View;

import androidx.customview.VideoLiveView;

import app.model.TrackModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public final class VideoLivePlayClickListener implements OnItemClickListener {
    public final VideoLiveView videoLiveView;

    public VideoLivePlayClickListener(VideoLiveView videoLiveView) {
        this.videoLiveView = videoLiveView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<TrackModel> trackList = videoLiveView.dataList;
        // Ask the player to start playing the list at the clicked track.
        Intent intent = new Intent("NOTIFY_PLAY_MUSIC");
        // The full dataList is sent, so the position must index that list; it only lines up while
        // dataList matches the adapter's rows.
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList);
        intent.putExtra("EXTRAS_TRACK_POSITION", position);
        // Shuffle is off so playback follows list order.
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", false);
        LocalBroadcastManager.getInstance(videoLiveView.getContext()).sendBroadcast(intent);
    }
}
