package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AnimeFragment fragment;

    @Override
    public final void onRefresh() {
        // The spinner is shown and hidden in the same call, and the stored animeItems are handed
        // back to the adapter, which binds each row again, so each row asks the server again.
        fragment.binding.refreshLayout.setRefreshing(true);
        BaseQuickAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setList(fragment.animeItems);
        }
        fragment.binding.refreshLayout.setRefreshing(false);
    }

    public RefreshListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }
}
