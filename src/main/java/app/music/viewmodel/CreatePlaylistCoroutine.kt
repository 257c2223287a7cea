/*
 * Suspending call that passes one playlist to the repository DAO's insertPlaylist.
 */
@file:JvmName("CreatePlaylistCoroutine")

package app.music.viewmodel

import app.model.PlaylistModel

suspend fun CreatePlaylistCoroutine(viewModel: MusicViewModel, playlist: PlaylistModel) {
    viewModel.repository.dao.insertPlaylist(playlist)
}
