package app.ui;

import android.widget.AutoCompleteTextView;

import app.binding.SearchFragmentBinding;

public final class SearchRetryListener implements b.a.a.a.a.e.c {
    public final SearchFragment fragment;

    public SearchRetryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        SearchFragment fragment = this.fragment;
        int defaultFlag = SearchFragment.DEFAULT_FLAG;
        // Set before searching so the next page is appended to tracks rather than replacing them.
        fragment.isLoadMore = true;
        SearchFragmentBinding binding = fragment.binding;
        AutoCompleteTextView searchInput = binding.searchInput;
        fragment.search(searchInput.getText().toString());
    }
}
