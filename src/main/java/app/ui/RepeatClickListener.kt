/*
 * Sets repeat mode 1 on the shared controller when one exists, then passes the detail fragment's
 * tracks to playTracks from index 0.
 */
package app.ui

import android.view.View
import app.player.control.PlayerController

/**
 * Plays the playlist in order from its first track, repeating the whole list (repeat mode 1).
 */
class RepeatClickListener(private val thisFragment: PlaylistDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayerController.instance?.setRepeatMode(1)
        thisFragment.playTracks(thisFragment.tracks, 0, false)
    }
}
