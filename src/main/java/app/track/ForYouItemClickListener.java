package app.track;

import android.view.View;

import androidx.customview.ForYouView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ForYouItemClickListener implements OnItemClickListener {
    public final ForYouView forYouView;

    public ForYouItemClickListener(ForYouView forYouView) {
        this.forYouView = forYouView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used as a direct index, so dataList must match the adapter's order.
        forYouView.gotoPlaylistDetail(forYouView.dataList.get(position));
    }
}
