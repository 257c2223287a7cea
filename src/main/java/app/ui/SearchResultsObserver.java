/*
 * Applies a search response to the playlist screen. It stops the refresh spinner, and on status 0
 * it replaces or appends the fragment's tracks and adapter rows depending on isLoadMore. When a
 * page ends a pending load-more without adding rows, because it was empty or failed, the adapter's
 * load-more module is completed so it leaves the Loading state.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PlaylistFragmentBinding;
import app.core.BaseResponse;
import app.request.OnResponseListener;
import app.request.SearchRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class SearchResultsObserver implements OnResponseListener {
    public final PlaylistFragment fragment;

    public SearchResultsObserver(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(BaseResponse result) {
        SearchRequest.SearchResponse response = (SearchRequest.SearchResponse) result;
        LoadMoreStatus loading = LoadMoreStatus.Loading;
        PlaylistFragmentBinding binding = fragment.binding;
        LoadMoreStatus status = null;
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        BaseLoadMoreModule loadMoreModule;
        if (response.status == 0) {
            if (!fragment.isLoadMore) {
                fragment.tracks.clear();
            }
            // Tracks accumulate across load-more pages and are cleared only on a fresh load, even
            // when the adapter is null and the method returns early.
            fragment.tracks.addAll(response.tracks);
            BaseQuickAdapter adapter = fragment.adapter;
            if (adapter == null) {
                return;
            }
            // Non-empty pages go to addData when loading more and to setList otherwise.
            if (response.tracks.size() > 0) {
                if (fragment.isLoadMore) {
                    // Appended pages extend the rows already shown, and loadMoreComplete marks
                    // this page as done.
                    adapter.addData(response.tracks);
                    adapter.getLoadMoreModule().loadMoreComplete();
                    return;
                }
                adapter.setList(response.tracks);
                return;
            }
            // Empty page: only a load-more module still in Loading gets loadMoreComplete().
            fragment.binding.refreshLayout.setRefreshing(false);
            // A module that is not Loading, as when no load-more is pending, ends here; a
            // load-more that returns no tracks while Loading goes on to loadMoreComplete below.
            if (adapter.getLoadMoreModule().getLoadMoreStatus() != loading) {
                return;
            }
            loadMoreModule = adapter.getLoadMoreModule();
        } else {
            // On failure, loadMoreComplete() runs only if the module is Loading; every null along the way returns
            // without action.
            BaseQuickAdapter adapter = fragment.adapter;
            if (adapter != null) {
                BaseLoadMoreModule module = adapter.getLoadMoreModule();
                if (module != null) {
                    status = module.getLoadMoreStatus();
                }
            }
            if (status != loading) {
                return;
            }
            BaseQuickAdapter currentAdapter = fragment.adapter;
            if (currentAdapter == null) {
                return;
            }
            loadMoreModule = currentAdapter.getLoadMoreModule();
            if (loadMoreModule == null) {
                return;
            }
        }
        // Both branches reach this point only with a non-null module whose status was Loading.
        loadMoreModule.loadMoreComplete();
    }
}
