/*
 * Carries out the popup menu actions for the track at one position in PlaylistDetailFragment.
 * Share sends a text with the app name and a video link through a chooser. Add to playlist opens a
 * dialog that gets the track in its arguments. Delete launches DeleteTrackCoroutine in the view
 * model scope. Each action reads trackListInPlaylist at position only when it runs, so the index
 * must still be in range then.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.utils.AppUtils
import androidx.lifecycle.viewModelScope
import app.menu.MenuActions
import app.music.viewmodel.DeleteTrackCoroutine
import app.util.AppUtils2
import com.animemusic.nightcore.anime.R
import kotlinx.coroutines.launch

/**
 * The class is an implementation of MenuActions, it handles the clicks of the popup menu
 */
class TrackMenuActions(
    private val fragment : PlaylistDetailFragment,
    private val position: Int) : MenuActions{
    override fun share() {
        val context =fragment.requireContext()
        val trackId = fragment.trackListInPlaylist[position].trackId
        // The trackId is used as the v parameter of the watch link.
        val shareContent =
            context.resources.getString(R.string.share_content) + " " + AppUtils.getAppName(context) + ".\n" + "https://www.youtube.com/watch?v=$trackId"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)))
    }

    override fun addToPlaylist() {
        val selectedTrack = fragment.trackListInPlaylist[position]
        val args = Bundle()
        // The key must match the one the dialog from AppUtils2 reads.
        args.putParcelable("EXTRAS_TRACK_MODEL", selectedTrack)
        val addFragmentDialog = AppUtils2.createFragment(args)
        // The hosting activity must be an AppCompatActivity, or the cast throws.
        addFragmentDialog.show(
            (fragment.activity as AppCompatActivity).supportFragmentManager, "javaClass"
        )
    }

    override fun delete() {
        val viewModel = fragment.viewModel
        val trackToDelete = fragment.trackListInPlaylist[position]
        // The delete is not awaited, so the toast below shows before it completes.
        viewModel.viewModelScope.launch {
            DeleteTrackCoroutine(viewModel, trackToDelete)
        }
        Toast.makeText(fragment.requireContext(), R.string.delete_playlist_successfully, Toast.LENGTH_SHORT)
            .show()
    }


}
