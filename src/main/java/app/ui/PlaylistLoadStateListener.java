package app.ui;

import java.util.ArrayList;

import app.binding.PlaylistFragmentBinding;
import app.model.TrackModel;
import app.request.SearchRequest;
import app.request.base.BaseResponse;
import app.request.base.SearchListener;

public final class PlaylistLoadStateListener implements SearchListener {
    public final TrackListFragment fragment;

    @Override
    public final void onLoadStateChange(BaseResponse baseResponse) {
        TrackListFragment fragment = this.fragment;
        SearchRequest.SearchResponse response = (SearchRequest.SearchResponse) baseResponse;
        b.a.a.a.a.f.b_2 loading = b.a.a.a.a.f.b_2.Loading;
        PlaylistFragmentBinding binding = fragment.binding;
        b.a.a.a.a.f.b_2 status = null;
        // Every response stops the pull-to-refresh spinner first.
        binding.refreshLayout.setRefreshing(false);
        b.a.a.a.a.a.a loadMoreModule;
        // Page 0 fills the list. Later pages only settle a pending load-more.
        if (response.loadedPage == 0) {
            // Only tracks with a duration of 0 are taken over
            ArrayList<TrackModel> list = new ArrayList<>();
            for (TrackModel track : response.loadedTracks) {
                if (track.duration == 0L) {
                    list.add(track);
                }
            }
            // isRefreshLoad is true after LoadMoreListener fires, so new rows are appended;
            // otherwise the old rows are dropped first.
            if (!fragment.isRefreshLoad) {
                fragment.tracks.clear();
            }
            fragment.tracks.addAll(list);
            b.a.a.a.a.c adapter = fragment.adapter;
            if (adapter == null) {
                return;
            }
            // New rows go to the adapter through q when appending and D otherwise, and the
            // load-more status is left as is.
            if (list.size() > 0) {
                if (fragment.isRefreshLoad) {
                    adapter.q(list);
                    return;
                }
                adapter.D(list);
                return;
            }
            // An empty filtered page calls f on the load-more module only while it is still
            // Loading.
            fragment.binding.refreshLayout.setRefreshing(false);
            if (adapter.w().c != loading) {
                return;
            }
            loadMoreModule = adapter.w();
        } else {
            b.a.a.a.a.c adapter = fragment.adapter;
            if (adapter != null) {
                b.a.a.a.a.a.a module = adapter.w();
                if (module != null) {
                    status = module.c;
                }
            }
            // Nothing happens unless load-more is Loading; a missing adapter or module also stops
            // here.
            if (status != loading) {
                return;
            }
            b.a.a.a.a.c currentAdapter = fragment.adapter;
            if (currentAdapter == null) {
                return;
            }
            loadMoreModule = currentAdapter.w();
            if (loadMoreModule == null) {
                return;
            }
        }
        loadMoreModule.f();
    }

    public PlaylistLoadStateListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
