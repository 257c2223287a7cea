/*
 * setMedia picks the item, play, pause, stop and seekTo control it, setDisplay and clearDisplay
 * move video output between views, and Callback reports an item's end, with onError optional.
 */
package app.player

import android.view.ViewGroup
import androidx.media.player.model.MediaItemModel

/**
 * A player for one item at a time. States: 0 = playing, 1 = paused, 2 = started but not yet
 * playing, 4 = stopped.
 */
interface Playback {

  val duration: Long

  val position: Long

  fun play()

  fun pause()

  fun stop()

  fun setMedia(mediaModel: MediaItemModel)

  fun setDisplay(displayView: ViewGroup)

  fun clearDisplay()

  fun getState(): Int

  fun hasDisplay(): Boolean

  fun seekTo(position: Long)

  interface Callback {

    fun onCompletion()

    fun onError() {}
  }
}
