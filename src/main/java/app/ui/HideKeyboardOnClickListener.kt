/*
 * Click handler for a CreatePlaylistDialogFragment that hides the soft keyboard raised for the
 * dialog's name input and then dismisses the dialog.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardOnClickListener(private val fragment: CreatePlaylistDialogFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.binding.nameInput.windowToken, 0)
        fragment.dismiss()
    }
}
