/*
 * Handles a finished search on the search screen in two steps. First it records the query in the
 * persisted recent-search history and mirrors that change in the fragment's list adapter. Then, if
 * the response succeeded, it stores the returned tracks and shows them. The fragment's isLoadMore
 * flag decides whether results replace or extend both the tracks list and the adapter contents.
 */
package app.ui;

import androidx.core.utils.PrefsUtils;

import app.core.BaseResponse;
import app.request.OnResponseListener;
import app.item.SearchListItem;
import app.model.TrackModel;
import app.request.SearchRequest;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;

public final class RecentSearchObserver implements OnResponseListener {
    public final SearchFragment fragment;
    public final String query;

    public RecentSearchObserver(SearchFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void onResponse(BaseResponse result) {
        String query = this.query;
        SearchRequest.SearchResponse response = (SearchRequest.SearchResponse) result;
        fragment.binding.refreshLayout.setRefreshing(false);
        List recentSearches = CollectionsKt.toMutableList(PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"));
        // recentList is the same object as recentSearches, so the edits made through it are what
        // gets saved below.
        ArrayList recentList = (ArrayList) recentSearches;
        BaseQuickAdapter adapter;
        SearchListItem searchListItem;
        // Keeps at most 25 recent searches, newest first
        if (recentList.size() < 25) {
            // A query already in the history is left where it is and is not moved to the front.
            if (!recentList.contains(query)) {
                recentList.add(0, query);
                adapter = fragment.searchHistoryAdapter;
                if (adapter != null) {
                    searchListItem = new SearchListItem(1, query);
                    adapter.addData(0, searchListItem);
                }
            }
        } else if (!recentList.contains(query)) {
            // At the limit, index 24 is dropped before the new query goes in at 0, so a list of
            // exactly 25 entries still holds 25 afterwards.
            recentList.remove(24);
            BaseQuickAdapter oldestAdapter = fragment.searchHistoryAdapter;
            if (oldestAdapter != null) {
                oldestAdapter.removeAt(24);
            }
            recentList.add(0, query);
            adapter = fragment.searchHistoryAdapter;
            if (adapter != null) {
                searchListItem = new SearchListItem(1, query);
                adapter.addData(0, searchListItem);
            }
        }
        PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", new JSONArray(recentSearches));
        // Status 0 is the only case that touches tracks; any other status ends after the history
        // update, with the refresh spinner already stopped.
        if (response.status == 0) {
            if (!fragment.isLoadMore) {
                fragment.tracks.clear();
            }
            fragment.tracks.addAll(response.tracks);
            BaseQuickAdapter resultAdapter = fragment.searchHistoryAdapter;
            if (resultAdapter != null) {
                ArrayList items = new ArrayList<>();
                for (TrackModel trackModel : response.tracks) {
                    items.add(new SearchListItem(2, trackModel));
                }
                if (fragment.isLoadMore) {
                    resultAdapter.addData(items);
                    resultAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    resultAdapter.setList(items);
                }
            }
        }
    }
}
