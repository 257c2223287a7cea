/*
 * Shows a MoreMenu, with the delete entry hidden, when the more button of a VideoLiveView row is
 * tapped, and hands the chosen entry to TrackMenuAction with the row position.
 */
package app.track;

import android.content.Context;
import android.view.View;

import androidx.customview.VideoLiveView;

import app.menu.MoreMenu;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class VideoLiveMoreClickListener implements OnItemChildClickListener {
    public final Context context;
    public final VideoLiveView videoLiveView;

    public VideoLiveMoreClickListener(Context context, VideoLiveView videoLiveView) {
        this.context = context;
        this.videoLiveView = videoLiveView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoLiveView videoLiveView = this.videoLiveView;
        // Clicks on other registered child views are ignored.
        if (view.getId() == R.id.ivMore) {
            // The popup is anchored to the tapped button.
            MoreMenu popupMenu = new MoreMenu(context, view);
            popupMenu.hideItem(R.id.miDelete);
            popupMenu.show(new TrackMenuAction(videoLiveView, position, context));
        }
    }
}
