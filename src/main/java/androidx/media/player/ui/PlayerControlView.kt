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
 * The expanded player's title, artist and buttons: icon1 collapse, icon2 previous, icon3
 * play/pause, icon4 next, icon5 repeat, icon6 shuffle.
 */
class PlayerControlView : FrameLayout {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var binding: IconGridItemBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_player_control_view, this, false)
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
        binding.icon1.setOnClickListener(CollapseClickListener(context))
        binding.icon2.setOnClickListener(PreviousClickListener.INSTANCE)
        binding.icon3.setOnClickListener(PlayPauseClickListener.INSTANCE)
        binding.icon4.setOnClickListener(NextClickListener.INSTANCE)
        binding.icon5.setOnClickListener(RepeatClickListener(this))
        binding.icon6.setOnClickListener(ShuffleClickListener(this))
    }

    fun showPlayButton() {
        binding.icon3.setImageResource(R.drawable.ic_play)
    }

    fun updateMetadata(item: MediaItemModel) {
        binding.titleText.text = item.title
        binding.subtitleText.text = item.artist
    }

    fun setItem(item: MediaItemModel) {
        updateMetadata(item)
    }
}
