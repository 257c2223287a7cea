/*
 * Suspending call that hands one track to the repository DAO's updateTrackHit.
 */
@file:JvmName("UpdateTrackHitCoroutine")

package app.music.viewmodel

import app.model.TrackModel

suspend fun UpdateTrackHitCoroutine(viewModel: MusicViewModel, track: TrackModel) {
    viewModel.repository.dao.updateTrackHit(track)
}
