/*
 * Fetches the next page for a VideoNormalView when the load-more footer asks for it.
 */
package app.track;

import androidx.customview.VideoNormalView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class VideoNormalRetryListener implements OnLoadMoreListener {
    public final VideoNormalView videoNormalView;

    public VideoNormalRetryListener(VideoNormalView videoNormalView) {
        this.videoNormalView = videoNormalView;
    }

    @Override
    public final void onLoadMore() {
        // Set before loadData so VideoNormalDataListener appends the page instead of replacing the
        // list.
        videoNormalView.loadMoreEnabled = true;
        videoNormalView.loadData();
    }
}
