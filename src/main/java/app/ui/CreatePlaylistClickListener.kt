/*
 * Handles the create button of the new-playlist dialog. An empty name only shows a toast and
 * leaves the dialog open. Otherwise it hides the keyboard, builds a PlaylistModel with a random
 * UUID as its id, starts CreatePlaylistCoroutine in the view model's scope, shows a success toast
 * and closes the dialog.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.model.PlaylistModel
import app.music.viewmodel.CreatePlaylistCoroutine
import com.animemusic.nightcore.anime.R
import kotlinx.coroutines.launch
import java.util.UUID

class CreatePlaylistClickListener(private val thisFragment : CreatePlaylistDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = thisFragment.binding
        //check if the user has entered a name
        if (binding.nameInput.text.toString().isEmpty()) {
            Toast.makeText(thisFragment.activity, R.string.enter_playlist_name, Toast.LENGTH_SHORT)
                .show()
        }else{
            //hide the keyboard
            val imm =
                thisFragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
            val viewModel = thisFragment.viewModel
            val playlist =
                PlaylistModel(
                    UUID.randomUUID().toString(), binding.nameInput.text.toString(),
                    "You", "", 0L, 1
                )
            // The coroutine is launched and not awaited, so the success toast and the closing of
            // the dialog run straight away, before the save has finished.
            viewModel.viewModelScope.launch{
                CreatePlaylistCoroutine(viewModel, playlist)
            }
            Toast.makeText(thisFragment.activity, R.string.create_playlist_successfully, Toast.LENGTH_SHORT)
                .show()
            // hideKeyboard is false because the keyboard was already hidden above.
            thisFragment.hideDialog(hideKeyboard = false, closeTracksFragment = false)
        }
    }
}
