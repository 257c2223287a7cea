package app.ui;

import androidx.core.utils.PrefsUtils;

import app.adapter.QuickAdapter;
import app.binding.SearchFragmentBinding;
import app.callback.Observer;
import app.callback.Resource;
import app.item.SearchListItem;
import app.model.TrackModel;
import app.request.SearchRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class RecentSearchObserver implements Observer {
    public final SearchFragment fragment;
    public final String query;

    public RecentSearchObserver(SearchFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void onResult(Resource result) {
        SearchFragment fragment = this.fragment;
        String query = this.query;
        SearchRequest.SearchResponse response = (SearchRequest.SearchResponse) result;
        int defaultFlag = SearchFragment.DEFAULT_FLAG;
        SearchFragmentBinding binding = fragment.binding;
        // The spinner stops before the status check, so it also stops on failure.
        binding.refreshLayout.setRefreshing(false);
        // recentList is recentSearches cast, so the edits below are what gets written back.
        List recentSearches = h.m.e_2.o(PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"));
        ArrayList recentList = (ArrayList) recentSearches;
        QuickAdapter adapter;
        SearchListItem searchListItem;
        // Keeps at most 25 recent searches, newest first
        if (recentList.size() < 25) {
            // A query that is already stored stays where it is; it is not moved to the front.
            if (!recentList.contains(query)) {
                recentList.add(0, query);
                adapter = fragment.adapter;
                if (adapter != null) {
                    searchListItem = new SearchListItem(1, query);
                    adapter.c.add(0, searchListItem);
                    adapter.f(0);
                    adapter.r(1);
                }
            }
        } else if (!recentList.contains(query)) {
            // At the limit, the oldest entry at index 24 is dropped from both storage and adapter
            // before the new one goes to index 0. The count stays at 25.
            recentList.remove(24);
            b.a.a.a.a.c oldestAdapter = fragment.adapter;
            if (oldestAdapter != null) {
                oldestAdapter.B(24);
            }
            recentList.add(0, query);
            adapter = fragment.adapter;
            if (adapter != null) {
                searchListItem = new SearchListItem(1, query);
                adapter.c.add(0, searchListItem);
                adapter.f(0);
                adapter.r(1);
            }
        }
        // Saved before the status check, so even a failed search is recorded.
        PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", new JSONArray(recentSearches));
        if (response.status == 0) {
            if (!fragment.isLoadMore) {
                fragment.tracks.clear();
            }
            fragment.tracks.addAll(response.tracks);
            b.a.a.a.a.c resultAdapter = fragment.adapter;
            if (resultAdapter != null) {
                // Tracks are wrapped as type 2 items; recent searches use type 1.
                ArrayList items = new ArrayList<>();
                for (TrackModel trackModel : response.tracks) {
                    items.add(new SearchListItem(2, trackModel));
                }
                if (fragment.isLoadMore) {
                    resultAdapter.q(items);
                } else {
                    resultAdapter.D(items);
                }
            }
        }
    }
}
