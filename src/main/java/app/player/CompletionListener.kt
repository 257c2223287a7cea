/*
 * Forwards the end of playback; with a null callback on VideoPlayer the event is dropped.
 */
package app.player

import android.media.MediaPlayer

/**
 * Passes the end of the item on to the player's callback.
 */
class CompletionListener(val player: VideoPlayer) : MediaPlayer.OnCompletionListener {

  override fun onCompletion(mediaPlayer: MediaPlayer) {
    player.callback?.onCompletion()
  }

}
