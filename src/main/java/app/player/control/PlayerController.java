/*
 * Routes play, pause, stop, repeat and shuffle requests from the UI to a MusicService, which
 * reaches the PlaybackQueue through either getPlayerControl().queue or getQueueManager(). One
 * shared controller lives in the static instance field, and the click listeners create it on first
 * use. A new controller has no service, so until service is assigned every method returns null or
 * false, or does nothing.
 */
package app.player.control;

import androidx.media.player.model.MediaItemModel;
import androidx.media.player.service.MusicService;

import app.player.component.PlaybackComponent;
import app.player.queue.PlaybackQueue;
import app.player.watcher.PlayerWatcher;
import app.player.watcher.ProgressRunnable;

public final class PlayerController {
    public MusicService service;
    public static PlayerController instance;

    public final MediaItemModel getCurrentItem() {
        if (this.service == null) {
            return null;
        }
        return this.service.getPlayerControl().queue.getCurrentItem();
    }

    public final boolean isPlaying() {
        if (this.service == null) {
            return false;
        }
        PlaybackComponent playerControl = this.service.getPlayerControl();
        // Reports playing for playback states 2 and 0 alike; any other state counts as not
        // playing.
        return playerControl.queue.getPlaybackState() == 2 || playerControl.queue.getPlaybackState() == 0;
    }

    public final void pause() {
        if (this.service != null) {
            this.service.getPlayerControl().queue.playback.pause();
        }
    }

    public final void play() {
        if (this.service != null) {
            this.service.getPlayerControl().queue.playback.play();
            // Play also starts the player watcher, while pause does not touch it.
            this.service.getPlayerWatcher().start();
        }
    }

    public final void setRepeatMode(int mode) {
        if (this.service != null) {
            service.getQueueManager().repeatMode = mode;
        }
    }

    public final void setShuffleMode(int mode) {
        if (this.service != null) {
            PlaybackQueue playbackQueue = service.getQueueManager();
            // The old mode is kept so the list is only reordered on an actual change; setting the
            // same mode twice leaves playingList untouched.
            int oldMode = playbackQueue.shuffleMode;
            playbackQueue.shuffleMode = mode;
            if (oldMode != mode) {
                // Mode 1 shuffles the items after currentIndex, and any other value restores their
                // originalList order. Listeners then get a queue change but no track change, since
                // the current item stays in place.
                PlaybackQueue.QueueShuffler.reorder(playbackQueue.originalList, playbackQueue.playingList, playbackQueue.currentIndex, 1 == mode, playbackQueue.originalOffset);
                playbackQueue.notifyQueueChanged();
            }
        }
    }

    public final void stop() {
        if (this.service != null) {
            service.getQueueManager().playback.stop();
            PlayerWatcher playerWatcher = service.getPlayerWatcher();
            // Clears every pending callback and message on the watcher handler, then posts one
            // ProgressRunnable 500 ms later, so repeated stops do not pile up runnables.
            playerWatcher.handler.removeCallbacksAndMessages(null);
            playerWatcher.handler.postDelayed(new ProgressRunnable(playerWatcher), 500L);
        }
    }
}
