package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.animemusic.nightcore.anime.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PlaylistFragmentBinding implements ViewBinding {
	public final RecyclerView recyclerView;
	public final ConstraintLayout root;
	public final ImageView backImage;
	public final SwipeRefreshLayout refreshLayout;
	public final TextView titleText;

	public PlaylistFragmentBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
		this.root = constraintLayout;
		this.backImage = imageView;
		this.recyclerView = recyclerView;
		this.refreshLayout = swipeRefreshLayout;
		this.titleText = textView;
	}

	/**
	 * Inflates fragment_playlist without attaching it, then adds it to viewGroup only when z is
	 * true, so viewGroup may be null only when z is false.
	 */
	public static PlaylistFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		View inflate = layoutInflater.inflate(R.layout.fragment_playlist, viewGroup, false);
		if (z) {
			viewGroup.addView(inflate);
		}
		// id of the view being looked up, reported if it is missing
		int i = R.id.appBar;
		AppBarLayout appBarLayout = (AppBarLayout) inflate.findViewById(R.id.appBar);
		if (appBarLayout != null) {
			i = R.id.ivBack;
			ImageView imageView = (ImageView) inflate.findViewById(R.id.ivBack);
			if (imageView != null) {
				i = R.id.rvPlaylist;
				RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvPlaylist);
				if (recyclerView != null) {
					i = R.id.srlReload;
					SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.srlReload);
					if (swipeRefreshLayout != null) {
						i = R.id.tvTitle;
						TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
						if (textView != null) {
							// The layout's root must be a ConstraintLayout, or this cast throws
							// ClassCastException.
							return new PlaylistFragmentBinding((ConstraintLayout) inflate, appBarLayout, imageView, recyclerView, swipeRefreshLayout, textView);
						}
					}
				}
			}
		}
		// Reached when any lookup returned null. i names the first missing id, e.g. ivBack when
		// appBar was found but ivBack was not.
		throw new NullPointerException("Missing required view with ID: "
			.concat(inflate.getResources()
				.getResourceName(i)));
	}

	@Override
	public View getRoot() {
		return root;
	}
}
