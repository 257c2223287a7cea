/*
 * Binds each recently played TrackModel into an item_recently_track row with its title and artist;
 * no artwork is loaded for these rows.
 */
package app.adapter

import app.model.TrackModel
import com.animemusic.nightcore.anime.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The recently played row of the library; the list is the fragment's own trackList.
 */
class RecentTracksAdapter(tracks: MutableList<TrackModel>) :
    BaseQuickAdapter<TrackModel, BaseViewHolder>(R.layout.item_recently_track, tracks) {

    /**
     * Both texts are set on every bind, so a recycled row keeps nothing from its previous track.
     */
    override fun convert(holder: BaseViewHolder, item: TrackModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubtitle, item.artist)
    }
}
