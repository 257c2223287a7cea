package app.adapter

import app.item.AnimeItem
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The home list. Type 1 is the block of horizontal rows (live, discover, for you, genres,
 * trending), type 2 the normal track list. Each row's view loads its own data.
 */
class AnimeAdapter(items: ArrayList<AnimeItem>) :
    BaseMultiItemQuickAdapter<AnimeItem, BaseViewHolder>(items) {

    init {
        addItemType(1, R.layout.item_anime_rows)
        addItemType(2, R.layout.item_anime_normal)
    }

    override fun convert(holder: BaseViewHolder, item: AnimeItem) {
        // Nothing to bind: the rows' views fill themselves from the server.
    }
}
