package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PlaylistFragmentBinding;
import app.callback.Observer;
import app.callback.Resource;
import app.model.TrackModel;
import app.request.SearchRequest;

import java.util.ArrayList;

public final class SearchResultsObserver implements Observer {
    public final PlaylistFragment fragment;

    public SearchResultsObserver(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Resource result) {
        PlaylistFragment fragment = this.fragment;
        SearchRequest.SearchResponse response = (SearchRequest.SearchResponse) result;
        int initialIndex = PlaylistFragment.INITIAL_INDEX;
        b.a.a.a.a.f.b_2 loading = b.a.a.a.a.f.b_2.Loading;
        PlaylistFragmentBinding binding = fragment.binding;
        b.a.a.a.a.f.b_2 status = null;
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        // Stops the refresh spinner on every response, success or failure.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        b.a.a.a.a.a.a loadMoreModule;
        // Status 0 is success: a fresh load replaces tracks and a load-more page is appended.
        // tracks is updated even when there is no adapter.
        if (response.status == 0) {
            if (!fragment.isLoadMore) {
                fragment.tracks.clear();
            }
            fragment.tracks.addAll(response.tracks);
            b.a.a.a.a.c adapter = fragment.adapter;
            if (adapter == null) {
                return;
            }
            // Non-empty pages go to q when loading more and to D otherwise.
            if (response.tracks.size() > 0) {
                if (fragment.isLoadMore) {
                    ArrayList<TrackModel> items = response.tracks;
                    adapter.q(items);
                    return;
                }
                adapter.D(response.tracks);
                return;
            }
            // Empty page: only a load-more module still in Loading gets f().
            PlaylistFragmentBinding currentBinding = fragment.binding;
            currentBinding.refreshLayout.setRefreshing(false);
            if (adapter.w().c != loading) {
                return;
            }
            loadMoreModule = adapter.w();
        } else {
            // On failure, f() runs only if the module is Loading; every null along the way returns
            // without action.
            b.a.a.a.a.c adapter = fragment.adapter;
            if (adapter != null) {
                b.a.a.a.a.a.a module = adapter.w();
                if (module != null) {
                    status = module.c;
                }
            }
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
}
