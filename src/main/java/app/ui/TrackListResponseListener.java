/*
 * Receives the search answers that feed TrackListFragment's list and keeps fragment.tracks, the
 * adapter rows and the load-more footer in step. The fragment's isLoadMore flag decides between
 * replacing the rows and appending a page. A status of 0 fills the list; any other status only
 * settles a footer that is still Loading, so a failed page does not leave the footer spinning.
 */
package app.ui;

import java.util.ArrayList;

import app.model.TrackModel;
import app.request.SearchRequest;
import app.core.BaseResponse;
import app.request.OnResponseListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class TrackListResponseListener implements OnResponseListener {
    public final TrackListFragment fragment;

    @Override
    public final void onResponse(BaseResponse baseResponse) {
        // The cast expects the request behind this listener to be a SearchRequest.
        SearchRequest.SearchResponse response = (SearchRequest.SearchResponse) baseResponse;
        LoadMoreStatus loading = LoadMoreStatus.Loading;
        // status stays null when no adapter or module exists, so the Loading check below returns.
        LoadMoreStatus status = null;
        // Every response stops the pull-to-refresh spinner first.
        fragment.binding.refreshLayout.setRefreshing(false);
        BaseLoadMoreModule loadMoreModule;
        // A successful answer fills the list; a failed one only settles a pending load-more.
        if (response.status == 0) {
            // Only tracks with a duration of 0 are taken over
            ArrayList<TrackModel> list = new ArrayList<>();
            // For example, durations 0, 240 and 0 leave two tracks in list.
            for (TrackModel track : response.tracks) {
                if (track.duration == 0L) {
                    list.add(track);
                }
            }
            // isLoadMore is true after LoadMoreListener fires, so new rows are appended;
            // otherwise the old rows are dropped first.
            if (!fragment.isLoadMore) {
                fragment.tracks.clear();
            }
            // Updated before the adapter check, so tracks hold the answer even when no adapter
            // exists.
            fragment.tracks.addAll(list);
            BaseQuickAdapter adapter = fragment.adapter;
            if (adapter == null) {
                return;
            }
            // New rows go to the adapter through addData when appending and setList otherwise, and the
            // load-more footer is settled when appending.
            if (list.size() > 0) {
                if (fragment.isLoadMore) {
                    // addData appends after the rows already shown, and loadMoreComplete moves the
                    // footer from Loading to Complete so a later footer tap can ask for another
                    // page.
                    adapter.addData(list);
                    adapter.getLoadMoreModule().loadMoreComplete();
                    return;
                }
                // A first page or a refresh replaces every row with setList.
                adapter.setList(list);
                return;
            }
            // An empty filtered page calls loadMoreComplete on the load-more module only while it is still
            // Loading.
            fragment.binding.refreshLayout.setRefreshing(false);
            if (adapter.getLoadMoreModule().getLoadMoreStatus() != loading) {
                return;
            }
            // Falls through to the shared loadMoreComplete below, for example when a footer tap
            // fetched a page with no duration-0 tracks.
            loadMoreModule = adapter.getLoadMoreModule();
        } else {
            BaseQuickAdapter adapter = fragment.adapter;
            if (adapter != null) {
                BaseLoadMoreModule module = adapter.getLoadMoreModule();
                if (module != null) {
                    status = module.getLoadMoreStatus();
                }
            }
            // Nothing happens unless load-more is Loading; a missing adapter or module also stops
            // here.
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
        loadMoreModule.loadMoreComplete();
    }

    public TrackListResponseListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
