/*
 * Handles item taps for a SelectTracksFragment. A create row opens CreatePlaylistDialogFragment on
 * the activity's fragment manager. A playlist row flips its checkbox and adds or removes that
 * playlist in the fragment's selectedPlaylists.
 */
package app.ui

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.PlaylistModel
import app.item.TrackListItem
import com.animemusic.nightcore.anime.R

class LibraryItemClickListener(
    private val fragment: SelectTracksFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws if the adapter holds anything other than TrackListItem.
        val item = adapter.data[position] as TrackListItem
        val itemType = item.itemType
        // type 1 opens the create dialog, type 2 toggles an existing playlist
        if (itemType == 1) {
            val dialog = CreatePlaylistDialogFragment()
            dialog.show(
                fragment.requireActivity().supportFragmentManager,
                CreatePlaylistDialogFragment::class.java.name
            )
            return
        }
        // Any item type other than 1 or 2 is ignored.
        if (itemType != 2) return
        view.findViewById<CheckBox>(R.id.chkSelect).apply {
            isChecked = !isChecked
            // update playlist selection status
            val playlist = item.data as PlaylistModel
            if (isChecked) {
                fragment.selectedPlaylists.add(playlist)
            } else {
                // Removal depends on PlaylistModel equality; if the instance no longer matches,
                // nothing is removed.
                fragment.selectedPlaylists.remove(playlist)
            }
        }
    }
}
