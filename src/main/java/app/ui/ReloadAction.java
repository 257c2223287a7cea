package app.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class ReloadAction implements OnLoadMoreListener {
    public final PlaylistFragment fragment;

    public ReloadAction(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Set before loadTracks: SearchResultsObserver skips clearing tracks while isLoadMore is
        // true.
        fragment.isLoadMore = true;
        fragment.loadTracks();
    }
}
