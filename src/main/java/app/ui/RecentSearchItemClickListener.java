/*
 * Handles taps on child views of search screen rows. ivClear deletes that entry from the stored
 * recent-search history and from the adapter, ivMore opens a track menu with delete hidden, and
 * any other child is ignored.
 */
package app.ui;

import android.view.View;

import androidx.core.utils.PrefsUtils;

import app.menu.MoreMenu;

import com.animemusic.nightcore.anime.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

import org.json.JSONArray;

public final class RecentSearchItemClickListener implements OnItemChildClickListener {
    public final SearchFragment fragment;

    public RecentSearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id != R.id.ivClear) {
            if (id == R.id.ivMore) {
                MoreMenu moreMenu = new MoreMenu(fragment.requireContext(), view);
                moreMenu.hideItem(R.id.miDelete);
                moreMenu.show(new SearchTrackMenuAction(fragment, position));
            }
        } else {
            // The same position indexes both the stored history and the adapter, so both must list
            // entries in the same order; the edited list is written back only after the adapter
            // update.
            List list = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH");
            list.remove(position);
            BaseQuickAdapter searchAdapter = fragment.searchHistoryAdapter;
            if (searchAdapter != null) {
                searchAdapter.removeAt(position);
            }
            PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", new JSONArray(list));
        }
    }
}
