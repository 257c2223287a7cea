/*
 * Opens the playlist detail screen for the tapped row of a DiscoverView list, taking the item from
 * the view's own dataList.
 */
package app.track;

import android.view.View;

import androidx.customview.DiscoverView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class DiscoverItemClickListener implements OnItemClickListener {
    public final DiscoverView discoverView;

    public DiscoverItemClickListener(DiscoverView discoverView) {
        this.discoverView = discoverView;
    }

    /**
     * The adapter and view arguments are not used; only the position matters.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList directly, so it must follow the adapter's order.
        discoverView.gotoPlaylistDetail(discoverView.dataList.get(position));
    }
}
