/*
 * Sets the fragment's isLoadMore flag before calling refreshTracks, so the flag is already true
 * while that refresh runs.
 */
package app.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final TrackListFragment fragment;

    @Override
    public final void onLoadMore() {
        fragment.isLoadMore = true;
        fragment.refreshTracks();
    }

    public LoadMoreListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
