package app.track;

import android.view.View;

import androidx.customview.TrendingView;

import app.model.PlaylistModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class TrendingItemClickListener implements OnItemChildClickListener {
    public final TrendingView trendingView;

    public TrendingItemClickListener(TrendingView trendingView) {
        this.trendingView = trendingView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList as shown, so it must follow the adapter's order, and an
        // element that is not a PlaylistModel fails the cast.
        Object playlist = trendingView.dataList.get(position);
        trendingView.gotoPlaylistDetail((PlaylistModel) playlist);
    }
}
