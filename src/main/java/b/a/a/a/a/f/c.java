package b.a.a.a.a.f;

import android.view.View;
import android.view.ViewGroup;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each getter picks one load-more state's view out of the holder by id: b complete, c end, d fail,
 * e loading.
 */
public final class c extends a {
	@Override
	public View b(BaseViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_load_complete_view);
	}

	@Override
	public View c(BaseViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_load_end_view);
	}

	@Override
	public View d(BaseViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_load_fail_view);
	}

	@Override
	public View e(BaseViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		return holder.getView(R.id.load_more_loading_view);
	}

	@Override
	public View f(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return f.z.a.l(parent, R.layout.brvah_quick_view_load_more);
	}
}
