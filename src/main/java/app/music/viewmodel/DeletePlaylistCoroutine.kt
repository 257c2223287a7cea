/*
 * Suspending call that passes one playlist to the repository DAO's deletePlaylist.
 */
@file:JvmName("DeletePlaylistCoroutine")

package app.music.viewmodel

import app.model.PlaylistModel

suspend fun DeletePlaylistCoroutine(viewModel: MusicViewModel, playlist: PlaylistModel) {
    viewModel.repository.dao.deletePlaylist(playlist)
}
