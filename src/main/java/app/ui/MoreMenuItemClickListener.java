package app.ui;

import android.content.Context;
import android.view.View;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.menu.MoreMenu;

public final class MoreMenuItemClickListener implements OnItemChildClickListener {
    public final TrackListFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the ivMore view in a row opens the menu. It hides the delete entry and is bound to
        // this row's position.
        if (view.getId() == R.id.ivMore) {
            Context context = fragment.requireContext();
            MoreMenu popupMenu = new MoreMenu(context, view);
            popupMenu.hideItem(R.id.miDelete);
            popupMenu.show(new TrackShareMenuAction(fragment, position));
        }
    }

    public MoreMenuItemClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
