/*
 * Links one query typed into SearchFragment to the result of its SearchTask and fills the
 * suggestion dropdown.
 */
package app.ui

import app.model.SuggestionItem

/**
 * Receives the suggestions that SearchTask fetched for text. The text is copied now, since the
 * watcher hands over the box's live text.
 */
class SearchCallback(private val fragment: SearchFragment, text: CharSequence) {
    private val query = text.toString()

    fun onSuggestions(suggestions: List<String>) {
        // Suggestions for text the box no longer holds are dropped.
        if (fragment.view == null || fragment.binding.searchInput.text.toString() != query) return
        // Without an adapter the suggestions are dropped.
        val adapter = fragment.suggestionAdapter ?: return
        adapter.clear()
        for (suggestion in suggestions) {
            adapter.add(SuggestionItem(suggestion))
        }
        // An empty result clears the old suggestions but leaves the dropdown and dropdownVisible
        // as they were.
        if (adapter.count > 0) {
            fragment.binding.searchInput.showDropDown()
            fragment.dropdownVisible = true
        }
    }
}
