package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SearchFragmentBinding;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SearchFragment fragment = this.fragment;
        // A pull-to-refresh is a fresh search, so the results replace the current tracks; it
        // reruns the current input text.
        fragment.isLoadMore = false;
        SearchFragmentBinding binding = fragment.binding;
        fragment.performSearch(binding.searchInput.getText().toString());
    }
}
