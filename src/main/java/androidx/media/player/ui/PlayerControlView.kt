/*
 * The constructor inflates the expanded player layout, wraps it in a binding and gives each button
 * its click listener. Previous, play/pause and next share singleton listeners, collapse gets the
 * context, and repeat and shuffle get this view. updateMetadata and setItem copy an item's title
 * and artist into the two text views; showPlayButton switches the icon to the play image.
 */
package androidx.media.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.binding.IconGridItemBinding
import androidx.media.player.model.MediaItemModel
import app.player.listeners.CollapseClickListener
import app.player.listeners.NextClickListener
import app.player.listeners.PlayPauseClickListener
import app.player.listeners.PreviousClickListener
import app.player.listeners.RepeatClickListener
import app.player.listeners.ShuffleClickListener
import com.animemusic.nightcore.anime.R

/**
 * The expanded player's title, artist and buttons: collapse, previous, play/pause, next, repeat
 * and shuffle.
 */
class PlayerControlView : FrameLayout {

    /**
     * lateinit, but assigned in the only constructor, so it is set before any method can run.
     */
    lateinit var binding: IconGridItemBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_player_control_view, this, false)
        // Inflated with attachToRoot false and added by hand; with true, inflate would return this
        // FrameLayout, and the RelativeLayout cast below would fail.
        addView(view)
        binding = IconGridItemBinding(
            view as RelativeLayout,
            view.findViewById(R.id.ivCollapse),
            view.findViewById(R.id.ivPrevious),
            view.findViewById(R.id.ivPlayPause),
            view.findViewById(R.id.ivNext),
            view.findViewById(R.id.ivRepeat),
            view.findViewById(R.id.ivShuffle),
            view.findViewById(R.id.tvPlayerTitle),
            view.findViewById(R.id.tvPlayerArtist)
        )
        binding.collapseButton.setOnClickListener(CollapseClickListener(context))
        binding.previousButton.setOnClickListener(PreviousClickListener.INSTANCE)
        binding.playPauseButton.setOnClickListener(PlayPauseClickListener.INSTANCE)
        binding.nextButton.setOnClickListener(NextClickListener.INSTANCE)
        // Repeat and shuffle get this view; the other buttons' listeners are not given it.
        binding.repeatButton.setOnClickListener(RepeatClickListener(this))
        binding.shuffleButton.setOnClickListener(ShuffleClickListener(this))
    }

    fun showPlayButton() {
        binding.playPauseButton.setImageResource(R.drawable.ic_play)
    }

    fun updateMetadata(item: MediaItemModel) {
        binding.titleText.text = item.title
        binding.subtitleText.text = item.artist
    }

    /**
     * Does the same as updateMetadata: only the title and artist are shown, not the item's avatar.
     */
    fun setItem(item: MediaItemModel) {
        updateMetadata(item)
    }
}
