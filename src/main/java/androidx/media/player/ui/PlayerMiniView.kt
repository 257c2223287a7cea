/*
 * The constructor inflates the mini bar, binds its four views and attaches three listeners: one on
 * the root for the whole bar, and one each on play/pause and stop. updateMetadata copies an item's
 * title and artist into the bar; showPlayIcon sets the mini play image.
 */
package androidx.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardItemBinding
import androidx.media.player.model.MediaItemModel
import app.player.listeners.MiniPlayPauseClickListener
import app.player.listeners.MiniStateClickListener
import app.player.listeners.MiniStopClickListener
import com.animemusic.nightcore.anime.R

/**
 * The mini player bar: title, artist, play/pause (playPauseButton) and stop (stopButton). A tap
 * elsewhere on the bar expands the player.
 */
class PlayerMiniView : FrameLayout {

    lateinit var binding: CardItemBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_player_mini_view, this, false)
        // Added without attaching at inflate time, so the inflated ConstraintLayout root can be
        // cast for the binding.
        addView(view)
        binding = CardItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.ivMiniStop),
            view.findViewById(R.id.ivMiniPlayPause),
            view.findViewById(R.id.tvMiniTitle),
            view.findViewById(R.id.tvMiniArtist)
        )
        // Taps on the stop and play/pause buttons are taken by their own listeners, so this one
        // gets only taps on the rest of the bar.
        binding.root.setOnClickListener(MiniStateClickListener(context))
        binding.playPauseButton.setOnClickListener(MiniPlayPauseClickListener.INSTANCE)
        binding.stopButton.setOnClickListener(MiniStopClickListener.INSTANCE)
    }

    fun showPlayIcon() {
        // Uses the mini player's own play image, not the one used by the expanded controls.
        binding.playPauseButton.setImageResource(R.drawable.ic_play_mini)
    }

    fun updateMetadata(item: MediaItemModel) {
        binding.titleText.text = item.title
        binding.subtitleText.text = item.artist
    }
}
