/*
 * Wraps a single PlaybackQueue, set once in the constructor and exposed as a public final field.
 */
package app.player.component;

import app.player.queue.PlaybackQueue;

/**
 * The service's playback part: the queue, which holds the player.
 */
public final class PlaybackComponent {
    public final PlaybackQueue queue;

    public PlaybackComponent(PlaybackQueue queue) {
        this.queue = queue;
    }
}
