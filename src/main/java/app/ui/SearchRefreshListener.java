/*
 * Pull-to-refresh reruns the current search text as a fresh page: clearing isLoadMore first makes
 * flag-reading handlers replace results rather than append.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.isLoadMore = false;
        fragment.performSearch(fragment.binding.searchInput.getText().toString());
    }
}
