package app.item

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the playlist lists: type 1 is the "create new playlist" entry (data is its title),
 * type 2 an existing playlist (data is its PlaylistModel).
 */
class TrackListItem(override val itemType: Int, @JvmField val data: Any) : MultiItemEntity
