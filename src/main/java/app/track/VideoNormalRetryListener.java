package app.track;

import androidx.customview.VideoNormalView;

public final class VideoNormalRetryListener implements b.a.a.a.a.e.c {
    public final VideoNormalView videoNormalView;

    public VideoNormalRetryListener(VideoNormalView videoNormalView) {
        this.videoNormalView = videoNormalView;
    }

    @Override
    public final void a() {
        VideoNormalView videoNormalView = this.videoNormalView;
        int style = VideoNormalView.DEFAULT_STYLE;
        // Set before loadData so that the next response is appended rather than replacing the
        // list.
        videoNormalView.loadMoreEnabled = true;
        videoNormalView.loadData();
    }
}
