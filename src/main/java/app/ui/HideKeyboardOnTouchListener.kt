/*
 * Touch handler for a CreatePlaylistDialogFragment that hides the keyboard from the name input
 * while anything in the dialog has focus.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardOnTouchListener(private val fragment: CreatePlaylistDialogFragment): View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // dialog!! throws if a touch arrives while the fragment has no dialog.
        if(fragment.dialog!!.currentFocus != null) {
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(fragment.binding.nameInput.windowToken, 0)
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false
    }
}
