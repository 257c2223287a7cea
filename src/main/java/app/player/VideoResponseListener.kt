/*
 * Handles PlayTrackRequest's answer for a VideoPlayer. It registers the noisy-audio receiver, then
 * creates or resets the MediaPlayer and starts asynchronous preparation with the returned URL.
 */
package app.player

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Surface
import app.request.PlayTrackRequest
import app.core.BaseResponse
import app.request.OnResponseListener
import java.io.IOException

class VideoResponseListener(val player: VideoPlayer) : OnResponseListener {

  override fun onResponse(response: BaseResponse) {
    val trackResponse = response as PlayTrackRequest.TrackUrlResponse
    try {
      if (!player.isReceiverRegistered) {
        player.context.registerReceiver(player.noisyReceiver, player.noisyFilter)
        player.isReceiverRegistered = true
      }
    } catch (e: Exception) {
    }

    val url = trackResponse.url
    // The response is dropped if the player was paused or stopped while the request was pending,
    // or if no URL was returned.
    if (player.isPlayable && url != null) {
      if (player.mediaPlayer == null) {
        player.mediaPlayer = MediaPlayer()
        if (player.surfaceTexture != null) {
          player.mediaPlayer?.setSurface(Surface(player.surfaceTexture))
        }
        player.mediaPlayer?.setOnCompletionListener(CompletionListener(player))
        player.mediaPlayer?.setOnErrorListener(ErrorListener(player))
        player.mediaPlayer?.setOnPreparedListener(PreparedListener(player))
        player.mediaPlayer?.setOnVideoSizeChangedListener(player.videoSizeListener)
      } else {
        try {
          // Resetting returns the existing player to the idle state, which setDataSource needs.
          player.mediaPlayer!!.reset()
        } catch (e: Exception) {
        }
      }
      try {
        player.mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player.mediaPlayer?.setDataSource(url)
        player.mediaPlayer?.prepareAsync()
      } catch (e: IOException) {
        // A data source that fails to load is reported through the callback instead of being
        // prepared.
        player.callback!!.onError()
      }
    }
  }

}
