/*
 * Suspending call that hands one track to the DAO's deleteTrack.
 */
@file:JvmName("DeleteTrackCoroutine")

package app.music.viewmodel

import app.model.TrackModel

suspend fun DeleteTrackCoroutine(viewModel: MusicViewModel, track: TrackModel) {
    viewModel.repository.dao.deleteTrack(track)
}
