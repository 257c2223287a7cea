/*
 * Maps item types 1 and 2 to their layouts and, on every bind, starts the loads of the row views
 * in the bound layout.
 */
package app.adapter

import android.view.ViewGroup
import androidx.customview.PlaylistRowView
import androidx.customview.VideoLiveView
import androidx.customview.VideoNormalView
import app.item.AnimeItem
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The home list. Type 1 is the block of horizontal rows (live, discover, for you, genres,
 * trending), type 2 the normal track list. Each row's view loads its own data when bound.
 */
class AnimeAdapter(items: ArrayList<AnimeItem>) :
    BaseMultiItemQuickAdapter<AnimeItem, BaseViewHolder>(items) {

    init {
        addItemType(1, R.layout.item_anime_rows)
        addItemType(2, R.layout.item_anime_normal)
    }

    /**
     * The VideoNormalView branch has to come before ViewGroup: a VideoNormalView is a FrameLayout,
     * so otherwise the ViewGroup branch would catch it and it would never reload. That branch
     * applies only when the holder's root is itself a VideoNormalView.
     */
    override fun convert(holder: BaseViewHolder, item: AnimeItem) {
        // Binding a row (the first layout, then each pull to refresh) asks the server again.
        when (val row = holder.itemView) {
            is VideoNormalView -> row.reload()
            is ViewGroup -> for (i in 0 until row.childCount) {
                // Only direct children are checked; a row view nested one level deeper would never
                // load.
                when (val child = row.getChildAt(i)) {
                    is VideoLiveView -> child.loadData()
                    is PlaylistRowView -> child.loadData()
                }
            }
        }
    }
}
