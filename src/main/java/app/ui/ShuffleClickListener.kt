/*
 * Starts playback of the fragment's whole track list from index 0 with the third argument true,
 * which per the class comment plays it shuffled.
 */
package app.ui

import android.view.View

/**
 * The shuffle button of a local playlist: plays the playlist shuffled.
 */
class ShuffleClickListener(private val thisFragment: PlaylistDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        thisFragment.playTracks(thisFragment.tracks, 0, true)
    }
}
