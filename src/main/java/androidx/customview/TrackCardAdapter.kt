/*
 * Binds each track to a card in VideoLiveView's row, with its title, its artist as the subtitle,
 * and its avatar loaded by Glide. The constructor copies the tracks it gets, so the adapter's data
 * is separate from the caller's list.
 */
package androidx.customview

import android.widget.ImageView
import app.model.TrackModel
import com.animemusic.nightcore.anime.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Track cards for VideoLiveView's horizontal row (item_video_live).
 */
class TrackCardAdapter(tracks: ArrayList<TrackModel>) :
    BaseQuickAdapter<TrackModel, BaseViewHolder>(R.layout.item_video_live, ArrayList(tracks)) {

    override fun convert(holder: BaseViewHolder, item: TrackModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubtitle, item.artist)
        Glide.with(holder.itemView).load(item.avatar).into(holder.getView<ImageView>(R.id.ivAvatar))
    }
}
