package app.ui;

import android.view.View;

import app.binding.SearchFragmentBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        SearchFragmentBinding binding = fragment.binding;
        // Emptying the input brings back the recent searches in place of the results.
        binding.searchInput.setText("");
        BaseQuickAdapter adapter = fragment.searchHistoryAdapter;
        if (adapter != null) {
            adapter.setList(fragment.loadRecentSearches());
        }
    }
}
