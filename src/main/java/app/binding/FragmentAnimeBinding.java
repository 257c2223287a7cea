/*
 * Built from views the caller has already found, since there is no bind method; the
 * pull-to-refresh layout is kept as refreshLayout, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds fragment_anime's root, its list (rvAnime) and the pull-to-refresh layout (srlReload).
 */
public final class FragmentAnimeBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final RecyclerView rvAnime;
	public final SwipeRefreshLayout refreshLayout;

	public FragmentAnimeBinding(ConstraintLayout root, RecyclerView rvAnime, SwipeRefreshLayout refreshLayout) {
		this.root = root;
		this.rvAnime = rvAnime;
		this.refreshLayout = refreshLayout;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
