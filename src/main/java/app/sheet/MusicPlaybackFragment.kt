/*
 * Base fragment that sends playback requests to the player as a NOTIFY_PLAY_MUSIC local broadcast
 * carrying the track list, start position and shuffle flag.
 */
package app.sheet

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import androidx.fragment.app.Fragment
import app.model.TrackModel

open class MusicPlaybackFragment : Fragment() {
    // Asks the player to start the given tracks
    fun playTracks(trackList: ArrayList<TrackModel>, position: Int, shuffle: Boolean) {
        val intent = Intent("NOTIFY_PLAY_MUSIC")
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList)
        intent.putExtra("EXTRAS_TRACK_POSITION", position)
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", shuffle)
        // A local broadcast reaches only receivers inside this app; requireContext throws if the
        // fragment is detached.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }
}
