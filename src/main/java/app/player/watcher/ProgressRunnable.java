/*
 * Runs on PlayerWatcher's handler, reading the service's queue on every run and reposting itself
 * to keep polling.
 */
package app.player.watcher;

import androidx.media.player.service.MusicService;

import androidx.media.player.model.MediaItemModel;
import app.player.Playback;
import app.player.callback.PlayerListener;
import app.player.queue.PlaybackQueue;

/**
 * One report: position, duration and state to the player view, and the state to the
 * notification when it changed. While the player plays (0) or is about to (2), the next report
 * follows a second later; any other state ends the polling.
 */
public final class ProgressRunnable implements Runnable {
    public final PlayerWatcher watcher;

    public ProgressRunnable(PlayerWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        MusicService service = this.watcher.service;
        PlaybackQueue queue = service.getQueueManager();
        Playback playback = queue.playback;
        // Read once, so the view, the notification and the repost decision all use the same state.
        int state = queue.getPlaybackState();
        PlayerListener listener = this.watcher.playerListener;
        // Without a listener the run still updates the notification and keeps polling.
        if (listener != null) {
            listener.updateProgress(playback.getPosition(), playback.getDuration());
            listener.onStateChanged(state);
        }
        // lastState moves on even when there is no current item, so that state reaches the
        // notification only after a later change.
        if (state != this.watcher.lastState) {
            this.watcher.lastState = state;
            MediaItemModel currentItem = queue.getCurrentItem();
            if (currentItem != null) {
                service.getNotificationController().show(currentItem, state);
            }
        }
        if (state == 0 || state == 2) {
            // Reposts this same instance; PlayerWatcher.start's removeCallbacksAndMessages is what
            // stops the chain early.
            this.watcher.handler.postDelayed(this, 1000L);
        }
    }
}
