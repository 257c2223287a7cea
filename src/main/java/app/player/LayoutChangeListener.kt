/*
 * Runs on every layout pass of the view it is attached to, but resizes only once the player
 * exists, is prepared and reports a non-zero video width and height.
 */
package app.player

import android.view.View

/**
 * Fits the video to the display again whenever the display's size changes.
 */
class LayoutChangeListener(val player: VideoPlayer) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
    view: View, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    val mediaPlayer = player.mediaPlayer ?: return
    if (player.isPrepared && mediaPlayer.videoWidth > 0 && mediaPlayer.videoHeight > 0) {
      player.adjustAspect(mediaPlayer.videoWidth, mediaPlayer.videoHeight)
    }
  }

}
