package app.track;

import android.view.View;

import androidx.customview.DiscoverView;

import app.model.PlaylistModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class DiscoverItemClickListener implements OnItemClickListener {
    public final DiscoverView discoverView;

    public DiscoverItemClickListener(DiscoverView discoverView) {
        this.discoverView = discoverView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList directly, so it must follow the adapter's order, and an
        // element that is not a PlaylistModel fails the cast.
        Object playlist = discoverView.dataList.get(position);
        discoverView.gotoPlaylistDetail((PlaylistModel) playlist);
    }
}
