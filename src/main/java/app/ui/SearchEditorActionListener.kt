/*
 * Runs a search when the keyboard's search key is pressed in the search box. It hides the
 * keyboard, closes the suggestion dropdown and clears isLoadMore, then passes the box text to
 * performSearch. It returns true only for IME_ACTION_SEARCH, so every other action is left to the
 * default handling.
 */
package app.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.app.Activity

class SearchEditorActionListener(private val thisFragment: SearchFragment) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var rv = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val activity: Activity = thisFragment.requireActivity()
            try{
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus can be null, and the !! then throws.
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }catch (_:Exception){
                //ignored: there may be no focused view
            }
            val binding = thisFragment.binding
            binding.searchInput.dismissDropDown()
            // This keeps the fragment's flag in step with the dropdown that was just closed.
            thisFragment.dropdownVisible = false
            // A search from the box is a new search: its results replace the list.
            thisFragment.isLoadMore = false
            thisFragment.performSearch(binding.searchInput.text.toString())
            rv = true
        }
        return rv
    }
}
