/*
 * Child click handler for the library's recent tracks that opens the more menu when a row's ivMore
 * view is tapped; other child views are ignored.
 */
package app.ui;

import android.view.View;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.menu.MoreMenu;
import app.model.TrackModel;

public final class LibraryMoreClickListener implements OnItemChildClickListener {
    public final LibraryFragment fragment;

    public LibraryMoreClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A recently played track can be shared or added to a playlist; delete is hidden.
        if (view.getId() == R.id.ivMore) {
            // position indexes fragment.trackList, so the adapter must show that list in the same
            // order.
            TrackModel track = fragment.trackList.get(position);
            MoreMenu moreMenu = new MoreMenu(fragment.requireContext(), view);
            moreMenu.hideItem(R.id.miDelete);
            // The chosen option is handled by a ShareTrackOption built for this track.
            moreMenu.show(new ShareTrackOption(fragment, track));
        }
    }
}
