/*
 * Turns a tap on a search suggestion into a new search. It hides the soft keyboard, reads the
 * tapped SuggestionItem's query and hands it to the SearchFragment with load-more cleared.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.model.SuggestionItem

class SuggestionClickListener(private val fragment: SearchFragment) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = fragment.requireActivity()
        // Any failure here is swallowed, including when no view has focus, so the search still
        // runs.
        try {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } catch (ignored: Exception) {
        }

        // parent!! and the cast expect the suggestion list's rows to be SuggestionItem objects;
        // position indexes that list.
        val query = (parent!!.getItemAtPosition(position) as SuggestionItem).query
        // Cleared so performSearch shows the pull-to-refresh spinner for this new search.
        fragment.isLoadMore = false
        fragment.performSearch(query)
    }
}
