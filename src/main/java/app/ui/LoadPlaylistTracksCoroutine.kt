/*
 * Reloads the fragment's playlist tracks, notifies the adapter, then mirrors them into tracks.
 */
package app.ui

suspend fun LoadPlaylistTracksCoroutine(fragment: PlaylistDetailFragment) {
    val playlist = fragment.playlistModel
    val relations = fragment.viewModel.repository.dao.getPlaylistWithTracks(playlist!!.playlistId)
    // Throws when playlistModel is null or the query returns no relation.
    val relation = relations[0]
    fragment.trackListInPlaylist.apply {
        clear()
        addAll(relation.trackList)
    }
    fragment.adapter.notifyDataSetChanged()
    fragment.tracks.apply {
        clear()
        fragment.trackListInPlaylist.forEach { model ->
            add(model)
        }
    }
}
