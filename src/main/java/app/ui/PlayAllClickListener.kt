/*
 * Click handler that hands the detail fragment's tracks to its playTracks, starting from index 0.
 */
package app.ui

import android.view.View

/**
 * Plays the whole playlist in order from its first track.
 */
class PlayAllClickListener(private val thisFragment: PlaylistDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        thisFragment.playTracks(thisFragment.tracks, 0, false)
    }
}
