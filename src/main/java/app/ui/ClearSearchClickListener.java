/*
 * Clears the search box, which also fires any attached TextWatcher with empty text, then refills
 * the history adapter, when it exists, with the fragment's recent searches.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public ClearSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.searchInput.setText("");
        BaseQuickAdapter adapter = fragment.searchHistoryAdapter;
        if (adapter != null) {
            adapter.setList(fragment.loadRecentSearches());
        }
    }
}
