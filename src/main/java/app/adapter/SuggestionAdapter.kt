/*
 * Lists SuggestionItem entries in item_suggestion rows, each shown through its toString, and puts
 * keepAllFilter in place of ArrayAdapter's own prefix filter.
 */
package app.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import app.model.SuggestionItem
import com.animemusic.nightcore.anime.R

/**
 * The drop-down under the search box. The suggestions already come from the server for the typed
 * text, so its filter keeps every item it is given.
 */
class SuggestionAdapter(context: Context) :
    ArrayAdapter<SuggestionItem>(context, R.layout.item_suggestion) {

    private val keepAllFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // Only the current count is reported; values stay null, and publishResults never
            // replaces the items.
            results.count = count
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // A non-empty list refreshes the views; an empty one marks the data set invalid.
            if (results.count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }

    override fun getFilter(): Filter = keepAllFilter
}
