package app.ui

import android.view.View
import app.item.SearchMultiItemModel

class SearchItemClickListener(val owner: SearchFragment) : b.a.a.a.a.e.b_2 {

    override fun a(adapter: b.a.a.a.a.c<*, *>, view: View, position: Int) {
        // The cast assumes every row in this adapter is a SearchMultiItemModel.
        val item = adapter.c[position] as SearchMultiItemModel
        when (item.type) {
            1 -> {
                val text = item.value as String
                owner.binding.searchInput.setText(text)
                owner.binding.searchInput.dismissDropDown()
                owner.isSearching = false
                owner.performSearch(text)
            }
            // The clicked adapter position becomes the start index into owner.results.
            2 -> owner.playTracks(owner.results, position, false)
        }
    }
}
