/*
 * Opens playlist detail when a child view inside a TrendingView row is tapped, taking the item
 * from the view's dataList.
 */
package app.track;

import android.view.View;

import androidx.customview.TrendingView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class TrendingItemClickListener implements OnItemChildClickListener {
    public final TrendingView trendingView;

    public TrendingItemClickListener(TrendingView trendingView) {
        this.trendingView = trendingView;
    }

    /**
     * No view id is checked, so every child view registered for clicks leads to the same detail
     * screen.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList as shown, so it must follow the adapter's order.
        trendingView.gotoPlaylistDetail(trendingView.dataList.get(position));
    }
}
