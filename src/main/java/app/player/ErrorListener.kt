/*
 * Forwards errors without their what and extra codes; returning true stops MediaPlayer from also
 * calling the completion listener.
 */
package app.player

import android.media.MediaPlayer

/**
 * Passes a MediaPlayer error on to the player's callback and marks it handled.
 */
class ErrorListener(val player: VideoPlayer) : MediaPlayer.OnErrorListener {

  override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
    player.callback?.onError()
    return true
  }

}
