/*
 * Suspending call that forwards a track id and a Long timestamp to the DAO's
 * updateRecentlyPlayingTrack.
 */
@file:JvmName("UpdateRecentlyPlayingTrackCoroutine")

package app.music.viewmodel

suspend fun UpdateRecentlyPlayingTrackCoroutine(viewModel: MusicViewModel, trackId: String, timestamp: Long) {
    viewModel.repository.dao.updateRecentlyPlayingTrack(trackId, timestamp)
}
