/*
 * Binds each playlist to a card with its title, its creator as the subtitle, and its avatar loaded
 * by Glide. The constructor copies the list it is given, so the caller's list and the adapter's
 * data are separate lists.
 */
package androidx.customview

import android.widget.ImageView
import app.model.PlaylistModel
import com.animemusic.nightcore.anime.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Playlist cards for the horizontal playlist rows (item_playlist): DiscoverView, ForYouView,
 * GenresView and TrendingView.
 */
class PlaylistCardAdapter(playlists: ArrayList<PlaylistModel>) :
    BaseQuickAdapter<PlaylistModel, BaseViewHolder>(R.layout.item_playlist, ArrayList(playlists)) {

    override fun convert(holder: BaseViewHolder, item: PlaylistModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubtitle, item.creator)
        // Loading into a recycled ImageView replaces that view's earlier request, so a reused card
        // does not keep the previous avatar.
        Glide.with(holder.itemView).load(item.avatar).into(holder.getView<ImageView>(R.id.ivAvatar))
    }
}
