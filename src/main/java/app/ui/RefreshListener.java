package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AnimeFragment fragment;

    @Override
    public final void onRefresh() {
        // The spinner is shown and hidden in the same call, and the stored animeItems are handed
        // back to the adapter without any new load.
        fragment.binding.refreshLayout.setRefreshing(true);
        b.a.a.a.a.c adapter = fragment.adapter;
        if (adapter != null) {
            adapter.D(fragment.animeItems);
        }
        fragment.binding.refreshLayout.setRefreshing(false);
    }

    public RefreshListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }
}
