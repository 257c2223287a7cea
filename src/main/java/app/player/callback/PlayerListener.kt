/*
 * Callbacks through which the service's progress watcher and the hosting activity push play state,
 * track, progress, queue and view-state changes to the player view.
 */
package app.player.callback

import androidx.media.player.model.MediaItemModel

/**
 * What the player view shows: the play state, the current track, the progress and the up-next
 * list, and its own view state (0 hidden, 1 mini, 2 expanded, 3 fullscreen, 4 picture-in-picture).
 */
interface PlayerListener {

    fun onStateChanged(state: Int)

    fun updateMetadata(metadata: MediaItemModel)

    fun updateProgress(position: Long, duration: Long)

    fun updateQueue(queueList: ArrayList<MediaItemModel>)

    fun toggleControls()

    /**
     * Receives the pair exactly as the sender passed it; callers do not check the values first.
     */
    fun changeViewState(fromState: Int, toState: Int)
}
