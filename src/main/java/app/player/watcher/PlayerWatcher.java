/*
 * Holds the main-thread Handler that runs ProgressRunnable, the listener it reports to and the
 * last state sent to the notification; start() restarts the report chain.
 */
package app.player.watcher;

import android.os.Handler;
import android.os.Looper;

import androidx.media.player.service.MusicService;

import app.player.callback.PlayerListener;

/**
 * Polls the player on the main thread while it plays (see ProgressRunnable). playerListener is
 * the shown player view's listener, or null while no activity is bound.
 */
public final class PlayerWatcher {
    public final MusicService service;
    public final Handler handler;
    public PlayerListener playerListener;
    // The state the notification shows; -1 before the first report
    public int lastState = -1;

    public PlayerWatcher(MusicService service) {
        this.service = service;
        // Bound to the main looper, so reports reach views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Drops any pending report and starts polling again at once.
     */
    public final void start() {
        // Clearing first keeps one chain alive, since each ProgressRunnable reposts itself and a
        // second start would otherwise double the reports.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(new ProgressRunnable(this));
    }
}
