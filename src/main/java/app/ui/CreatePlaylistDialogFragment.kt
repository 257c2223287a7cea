/*
 * Shows a dialog for naming a new playlist. onCreateView inflates and binds the layout and routes
 * window touches to HideKeyboardOnTouchListener. onViewCreated then raises the soft keyboard,
 * focuses the name field, and wires OK to CreatePlaylistClickListener and Cancel to
 * DismissClickListener, each holding this fragment. hideDialog closes the dialog, optionally
 * hiding the keyboard and dismissing open SelectTracksFragment instances first.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.binding.DialogCreatePlaylistBinding
import app.sheet.MusicDialogFragment
import com.animemusic.nightcore.anime.R

class CreatePlaylistDialogFragment : MusicDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated and hideDialog read it, so calling them before the view
     * exists throws.
     */
    lateinit var binding: DialogCreatePlaylistBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_playlist, container, false)
            binding = DialogCreatePlaylistBinding.bind(view)
            // Touches on the dialog window's decor view go to HideKeyboardOnTouchListener; both dialog
            // and window must be non-null here or this throws.
            dialog!!.window!!.decorView.setOnTouchListener(
                HideKeyboardOnTouchListener (
                    this
                )
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.nameInput.requestFocus()
        binding.tvOk.setOnClickListener(
            CreatePlaylistClickListener (
                this
            )
        )
        binding.tvCancel.setOnClickListener(
            DismissClickListener (
                this
            )
        )
    }

    /**
     * Closes the dialog; hideKeyboard hides the keyboard first, closeTracksFragment also closes
     * the add-to-playlist sheet that opened it.
     */
    fun hideDialog(hideKeyboard: Boolean, closeTracksFragment: Boolean) {
        if (hideKeyboard) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the name field's window token, so this works only while the dialog view is
            // still attached.
            imm.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
        }
        if (closeTracksFragment) {
            // Dismisses every SelectTracksFragment in this dialog's parent fragment manager; if
            // there are none, nothing happens.
            parentFragmentManager.fragments.filterIsInstance<SelectTracksFragment>().forEach { it.dismiss() }
        }
        dismiss()
    }
}
