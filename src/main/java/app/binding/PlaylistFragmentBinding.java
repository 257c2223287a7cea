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

	public PlaylistFragmentBinding(ConstraintLayout root, AppBarLayout appBar, ImageView backImage, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText) {
		this.root = root;
		this.backImage = backImage;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.titleText = titleText;
	}

	/**
	 * Inflates fragment_playlist without attaching it, then adds it to parent only when attachToParent is
	 * true, so parent may be null only when attachToParent is false.
	 */
	public static PlaylistFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.fragment_playlist, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// id of the view being looked up, reported if it is missing
		int missingId = R.id.appBar;
		AppBarLayout appBar = view.findViewById(R.id.appBar);
		if (appBar != null) {
			missingId = R.id.ivBack;
			ImageView backImage = view.findViewById(R.id.ivBack);
			if (backImage != null) {
				missingId = R.id.rvPlaylist;
				RecyclerView recyclerView = view.findViewById(R.id.rvPlaylist);
				if (recyclerView != null) {
					missingId = R.id.srlReload;
					SwipeRefreshLayout refreshLayout = view.findViewById(R.id.srlReload);
					if (refreshLayout != null) {
						missingId = R.id.tvTitle;
						TextView titleText = view.findViewById(R.id.tvTitle);
						if (titleText != null) {
							// The layout's root must be a ConstraintLayout, or this cast throws
							// ClassCastException.
							return new PlaylistFragmentBinding((ConstraintLayout) view, appBar, backImage, recyclerView, refreshLayout, titleText);
						}
					}
				}
			}
		}
		// Reached when any lookup returned null. missingId names the first missing id, e.g. ivBack when
		// appBar was found but ivBack was not.
		throw new NullPointerException("Missing required view with ID: "
			.concat(view.getResources()
				.getResourceName(missingId)));
	}

	@Override
	public View getRoot() {
		return root;
	}
}
