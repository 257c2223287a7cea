/*
 * Supplies BaseLoadMoreView with the footer layout and the four state views inside it. getRootView
 * inflates brvah_quick_view_load_more, and each getter then finds its state's view in the holder
 * built from that root, so the base class can switch between them.
 */
package app.adapter.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each getter picks one load-more state's view out of the holder by id: getLoadComplete complete,
 * getLoadEndView end, getLoadFailView fail, getLoadingView loading.
 */
public final class QuickLoadMoreView extends BaseLoadMoreView {
	@Override
	public View getLoadComplete(BaseViewHolder holder) {
		// Throws NullPointerException for a null holder before any lookup.
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_load_complete_view);
	}

	@Override
	public View getLoadEndView(BaseViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_load_end_view);
	}

	@Override
	public View getLoadFailView(BaseViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_load_fail_view);
	}

	@Override
	public View getLoadingView(BaseViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_loading_view);
	}

	@Override
	public View getRootView(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflates the footer for parent without attaching it, as a RecyclerView item view needs.
		return AdapterUtilsKt.getItemView(parent, R.layout.brvah_quick_view_load_more);
	}
}
