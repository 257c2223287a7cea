package app.track;

import android.view.View;

import androidx.customview.GenresView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class GenresItemClickListener implements OnItemClickListener {
    public final GenresView genresView;

    public GenresItemClickListener(GenresView genresView) {
        this.genresView = genresView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position indexes dataList directly, so the list order must match the
        // adapter.
        genresView.gotoPlaylistDetail(genresView.dataList.get(position));
    }
}
