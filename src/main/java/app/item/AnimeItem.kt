package app.item

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the home list. The type picks the row's layout in AnimeAdapter: 1 the horizontal
 * rows, 2 the normal track list.
 */
class AnimeItem(override val itemType: Int) : MultiItemEntity
