/*
 * Binds a two-type list: the create row carries a plain String, and each playlist row carries a
 * PlaylistModel. The playlist layout is a constructor parameter, so a subclass can use its own
 * row.
 */
package app.adapter

import app.item.TrackListItem
import app.model.PlaylistModel
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The library's playlist list: type 1 is the "create new playlist" row, type 2 a playlist with
 * its more button (or, in SelectableAdapter, its check box).
 */
open class PlaylistAdapter(items: MutableList<TrackListItem>, playlistLayout: Int = R.layout.item_library_playlist) :
    BaseMultiItemQuickAdapter<TrackListItem, BaseViewHolder>(items) {

    init {
        addItemType(1, R.layout.item_create_playlist)
        addItemType(2, playlistLayout)
    }

    override fun convert(holder: BaseViewHolder, item: TrackListItem) {
        // The cast follows the type: a type 1 item whose data is not a String, or any other item
        // whose data is not a PlaylistModel, throws ClassCastException.
        if (item.itemType == 1) {
            holder.setText(R.id.tvTitle, item.data as String)
        } else {
            holder.setText(R.id.tvTitle, (item.data as PlaylistModel).title)
        }
    }
}
