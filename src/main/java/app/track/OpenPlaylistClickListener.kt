/*
 * On click, opens a TrackListFragment whose arguments hold the view's whole dataList under
 * EXTRAS_TRACK_LIST.
 */
package app.track

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.customview.VideoLiveView
import app.ui.TrackListFragment

class OpenPlaylistClickListener(private val video: VideoLiveView) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("EXTRAS_TRACK_LIST", video.dataList)

        val fragment = TrackListFragment()
        fragment.arguments = bundle
        // Casting the view's context to AppCompatActivity throws for any other context.
        fragment.show((video.context as AppCompatActivity).supportFragmentManager, "javaClass")
    }
}
