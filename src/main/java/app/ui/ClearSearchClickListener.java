package app.ui;

import android.view.View;

import app.binding.SearchFragmentBinding;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        int defaultFlag = SearchFragment.DEFAULT_FLAG;
        SearchFragmentBinding binding = fragment.binding;
        // Emptying the input brings back the recent searches in place of the results.
        binding.searchInput.setText("");
        b.a.a.a.a.c adapter = fragment.adapter;
        if (adapter != null) {
            adapter.D(fragment.getRecentSearchItems());
        }
    }
}
