/*
 * Fills item_track rows for the up-next list with title, artist and artwork; ivMore is hidden on
 * every bind, so recycled rows always have the button gone.
 */
package app.player.adapter

import android.widget.ImageView
import app.model.TrackModel
import com.animemusic.nightcore.anime.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The up-next rows (the shared track row without its more button).
 */
class UpNextAdapter(items: ArrayList<TrackModel>) :
    BaseQuickAdapter<TrackModel, BaseViewHolder>(R.layout.item_track, items) {

    override fun convert(holder: BaseViewHolder, item: TrackModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubtitle, item.artist)
        holder.setGone(R.id.ivMore, true)
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.ivAvatar))
    }
}
