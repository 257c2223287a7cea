/*
 * Suspending call that passes one track and a list of playlists to the repository DAO's
 * addTrackToPlaylists.
 */
@file:JvmName("AddTrackToPlaylistCoroutine")

package app.music.viewmodel

import app.model.PlaylistModel
import app.model.TrackModel

suspend fun AddTrackToPlaylistCoroutine(viewModel: MusicViewModel, track : TrackModel, tracks : MutableList<PlaylistModel>) {
    viewModel.repository.dao.addTrackToPlaylists(track, tracks)
}
