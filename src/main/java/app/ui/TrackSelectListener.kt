package app.ui

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import app.model.PlaylistModel
import app.item.TrackListItem
import com.animemusic.nightcore.anime.R

/**
 * Listener used to handle the logic for the checkbox in the tracks to select Fragment
 */
class TrackSelectListener(private val thisFragment : SelectTracksFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The listener fires for every child view the adapter registers; only the select checkbox
        // changes the selection.
        if(view.id == R.id.chkSelect) {
            // findViewById returns the view itself when its own id matches, so this is the clicked
            // checkbox.
            val chkSelect = view.findViewById<CheckBox>(R.id.chkSelect)
            val item = adapter.data[position] as TrackListItem
            val playlist = item.data as PlaylistModel
            // isChecked is read when the click arrives. Checked adds the item's model to
            // selectedPlaylists and unchecked removes it.
            if(chkSelect.isChecked) {
                thisFragment.selectedPlaylists.add(playlist)
            }else {
                thisFragment.selectedPlaylists.remove(playlist)
            }
        }
    }

}
