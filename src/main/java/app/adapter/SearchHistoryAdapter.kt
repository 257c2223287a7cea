/*
 * Picks one of two registered layouts per row from its SearchListItem type and fills it from the
 * item's value; LoadMoreModule adds the library's load-more footer and callbacks to this list.
 */
package app.adapter

import android.widget.ImageView
import app.item.SearchListItem
import app.model.TrackModel
import com.animemusic.nightcore.anime.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The search list: type 1 rows are recent searches (text + clear icon), type 2 rows are results
 * (avatar, title, artist, more button).
 */
class SearchHistoryAdapter(items: MutableList<SearchListItem>) :
    BaseMultiItemQuickAdapter<SearchListItem, BaseViewHolder>(items), LoadMoreModule {

    /**
     * A row's getItemType selects one of these layouts.
     */
    init {
        addItemType(1, R.layout.item_recent_search)
        addItemType(2, R.layout.item_track)
    }

    override fun convert(holder: BaseViewHolder, item: SearchListItem) {
        when (item.type) {
            // The cast requires type 1 items to carry a String, or binding throws
            // ClassCastException.
            1 -> holder.setText(R.id.tvTitle, item.value as String)
            2 -> {
                val track = item.value as TrackModel
                holder.setText(R.id.tvTitle, track.title)
                holder.setText(R.id.tvSubtitle, track.artist)
                // Glide uses the adapter's context and replaces any load still pending on the
                // recycled ImageView.
                Glide.with(context).load(track.avatar).into(holder.getView<ImageView>(R.id.ivAvatar))
            }
        }
    }
}
