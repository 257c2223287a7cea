/*
 * Shows a MoreMenu, with the delete entry hidden, when the more button of a VideoNormalView row is
 * tapped, and passes the view and row position to NormalTrackMenuAction for the picked entry.
 */
package app.track;

import android.content.Context;
import android.view.View;

import androidx.customview.VideoNormalView;

import app.menu.MoreMenu;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class VideoNormalMoreClickListener implements OnItemChildClickListener {
    public final Context context;
    public final VideoNormalView videoNormalView;

    public VideoNormalMoreClickListener(Context context, VideoNormalView videoNormalView) {
        this.context = context;
        this.videoNormalView = videoNormalView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoNormalView videoNormalView = this.videoNormalView;
        // Other registered child views fall through and do nothing.
        if (view.getId() == R.id.ivMore) {
            // The popup is anchored to the tapped button.
            MoreMenu popupMenu = new MoreMenu(context, view);
            popupMenu.hideItem(R.id.miDelete);
            popupMenu.show(new NormalTrackMenuAction(videoNormalView, position, context));
        }
    }
}
