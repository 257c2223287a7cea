/*
 * Starts playback when a VideoNormalView row is tapped, sending an in-process broadcast with the
 * view's full track list, the tapped position and shuffle turned off.
 */
package app.track;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.view.View;

import androidx.customview.VideoNormalView;

import app.model.TrackModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public final class VideoNormalPlayClickListener implements OnItemClickListener {
    public final VideoNormalView videoNormalView;

    public VideoNormalPlayClickListener(VideoNormalView videoNormalView) {
        this.videoNormalView = videoNormalView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<TrackModel> trackList = videoNormalView.dataList;
        // Ask the player to start playing the list at the clicked track.
        Intent intent = new Intent("NOTIFY_PLAY_MUSIC");
        // dataList grows with each loaded page, so the position stays valid only while it holds
        // the same rows in the same order as the adapter.
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList);
        intent.putExtra("EXTRAS_TRACK_POSITION", position);
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", false);
        LocalBroadcastManager.getInstance(videoNormalView.getContext()).sendBroadcast(intent);
    }
}
