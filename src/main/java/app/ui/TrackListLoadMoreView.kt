/*
 * Supplies the footer for the track list's load-more paging. It inflates
 * layout_search_load_more_view and returns its child for each paging state: loading, complete, end
 * and failed. The adapter's load-more module switches between these views as the state changes, so
 * all four IDs must exist in that layout.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TrackListLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the RecyclerView adds the footer view itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_search_load_more_view, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
