/*
 * Load-more callback for search: it sets isLoadMore before searching the current text again, so
 * handlers reading the flag append results.
 */
package app.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SearchRetryListener implements OnLoadMoreListener {
    public final SearchFragment fragment;

    public SearchRetryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.isLoadMore = true;
        fragment.performSearch(fragment.binding.searchInput.getText().toString());
    }
}
