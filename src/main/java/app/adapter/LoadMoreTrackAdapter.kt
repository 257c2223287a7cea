/*
 * Binds tracks to rows with title, artist and thumbnail, and mixes in LoadMoreModule, so BRVAH
 * adds the load-more footer that VideoNormalView configures. The constructor copies the list it is
 * given.
 */
package app.adapter

import android.widget.ImageView
import app.model.TrackModel
import com.animemusic.nightcore.anime.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Track rows (item_track) with a load-more footer. The adapter keeps its own copy of the list:
 * callers update their list and hand the same rows to the adapter (setList / addData).
 */
class LoadMoreTrackAdapter(tracks: ArrayList<TrackModel>) :
    BaseQuickAdapter<TrackModel, BaseViewHolder>(R.layout.item_track, ArrayList(tracks)),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TrackModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubtitle, item.artist)
        // Loads the thumbnail, while the card adapters load the avatar.
        Glide.with(holder.itemView).load(item.thumbnail).into(holder.getView<ImageView>(R.id.ivAvatar))
    }
}
