/*
 * Menu actions for one track of a VideoNormalView, chosen by position in its dataList. Share sends
 * a plain-text intent through a chooser, addToPlaylist opens a fragment holding the track, and
 * cancel does nothing. Both actions read the track when called, so position must still be a valid
 * index then.
 */
package app.track

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.utils.AppUtils
import androidx.customview.VideoNormalView
import app.menu.MenuActions
import app.util.AppUtils2
import com.animemusic.nightcore.anime.R

class NormalTrackMenuAction(
    private val video: VideoNormalView,
    private val position: Int,
    private val context: Context
) : MenuActions {
    override fun share() {
        val track = video.dataList[position]
        val youtubeUrl = "https://www.youtube.com/watch?v=${track.trackId}"
        val textToShare = String.format(
            "%s %s.\n%s",
            context.resources.getString(R.string.share_content), AppUtils.getAppName(context), youtubeUrl)

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, textToShare)
        }

        context.startActivity(
            Intent.createChooser(intent, context.getString(R.string.share_via))
        )
    }

    override fun addToPlaylist() {
        val track = video.dataList[position]
        val fragment = AppUtils2.createBundleWithParcelable("EXTRAS_TRACK_MODEL", track).let {
            AppUtils2.createFragment(it)
        }
        // The view's context is cast to AppCompatActivity, so this throws if the view has any
        // other context.
        fragment.show((video.context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    override fun onCancel() = Unit
}
