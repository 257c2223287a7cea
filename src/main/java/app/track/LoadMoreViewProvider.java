/*
 * Supplies the load-more footer for a BaseQuickAdapter list: it inflates one layout and returns
 * the child view the library shows for each footer state (loading, complete, end, failed).
 */
package app.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class LoadMoreViewProvider extends BaseLoadMoreView {
    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    /**
     * attachToRoot is false because the adapter adds the returned view to the list itself; passing
     * the parent still gives the view its layout params.
     */
    @Override
    public View getRootView(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_video_normal_load_more_view, viewGroup, false);
    }
}
