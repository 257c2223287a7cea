package app.ui

import android.view.View
import app.item.SearchListItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchItemClickListener(val owner: SearchFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row in this adapter is a SearchListItem.
        val item = adapter.data[position] as SearchListItem
        when (item.type) {
            1 -> {
                val text = item.value as String
                owner.binding.searchInput.setText(text)
                owner.binding.searchInput.dismissDropDown()
                owner.isLoadMore = false
                owner.performSearch(text)
            }
            // The clicked adapter position becomes the start index into owner.tracks.
            2 -> owner.playTracks(owner.tracks, position, false)
        }
    }
}
