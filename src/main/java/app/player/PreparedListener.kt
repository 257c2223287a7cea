/*
 * The view is attached before isPlayable is checked, so it is in place even when playback does not
 * start now.
 */
package app.player

import android.media.MediaPlayer

/**
 * Starts the prepared player, unless it was paused or stopped while preparing.
 */
class PreparedListener(val player: VideoPlayer) : MediaPlayer.OnPreparedListener {

  override fun onPrepared(mediaPlayer: MediaPlayer) {
    player.isPrepared = true
    player.attachView()
    if (player.isPlayable) {
      player.startPlayback()
    }
  }

}
