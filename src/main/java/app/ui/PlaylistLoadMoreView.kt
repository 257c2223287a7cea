/*
 * Supplies the load-more footer for the playlist adapter. getRootView inflates one layout that
 * holds all four state views. Each getter returns one child of that layout by id, so the base
 * class can show the view for the current state: loading, complete, end or failed.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlaylistLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(viewGroup: ViewGroup): View {
        // attachToRoot is false because the adapter adds the footer to the list itself.
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_search_load_more_view, viewGroup, false)
    }

    override fun getLoadingView(baseViewHolder: BaseViewHolder): View {
        return baseViewHolder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(baseViewHolder: BaseViewHolder): View {
        return baseViewHolder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(baseViewHolder: BaseViewHolder): View {
        return baseViewHolder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(baseViewHolder: BaseViewHolder): View {
        return baseViewHolder.getView(R.id.load_more_load_fail_view)
    }
}
