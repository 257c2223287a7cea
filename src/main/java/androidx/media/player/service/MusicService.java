/*
 * A bound service that builds the player in onCreate, wraps it in a queue and a playback
 * component, and creates the watcher and the notification. Clients holding the binder reach all of
 * these through the getters. The service registers itself as a queue listener, so each track
 * change shows the notification with the current state and starts the watcher. onDestroy cancels
 * the watcher's pending work, hides the notification and releases the player, in that order.
 */
package androidx.media.player.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.media.player.model.MediaItemModel;
import app.notification.NotificationController;
import app.player.VideoPlayer;
import app.player.component.PlaybackComponent;
import app.player.queue.PlaybackQueue;
import app.player.watcher.PlayerWatcher;

/**
 * Holds the player, its queue, the watcher and the notification for as long as the app plays.
 * Activities bind to it and reach it through PlayerController.instance.service.
 */
public final class MusicService extends Service implements PlaybackQueue.Listener {
    private final MusicBinder binder = new MusicBinder();
    private VideoPlayer player;
    private PlaybackComponent playerControl;
    private PlayerWatcher playerWatcher;
    private NotificationController notificationController;

    /**
     * Returned from onBind; getService hands clients the service object directly, which works only
     * for clients in the same process.
     */
    public final class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new VideoPlayer(this);
        playerControl = new PlaybackComponent(new PlaybackQueue(player));
        // Registered here so that onTrackChanged runs for every track the queue moves to;
        // onQueueChanged is left empty.
        playerControl.queue.listeners.add(this);
        playerWatcher = new PlayerWatcher(this);
        notificationController = new NotificationController(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public final PlaybackComponent getPlayerControl() {
        return playerControl;
    }

    public final PlaybackQueue getQueueManager() {
        return playerControl.queue;
    }

    public final PlayerWatcher getPlayerWatcher() {
        return playerWatcher;
    }

    public final NotificationController getNotificationController() {
        return notificationController;
    }

    /**
     * Each new track shows the notification and starts the watcher, which reports the later
     * state changes.
     */
    @Override
    public void onTrackChanged(PlaybackQueue queue) {
        MediaItemModel currentItem = queue.getCurrentItem();
        if (currentItem != null) {
            int state = queue.getPlaybackState();
            notificationController.show(currentItem, state);
            // The watcher starts from the state the notification was just shown with.
            playerWatcher.lastState = state;
        }
        // Runs even when the queue has no current item; in that case the notification and
        // lastState stay as they were.
        playerWatcher.start();
    }

    @Override
    public void onQueueChanged(PlaybackQueue queue) {
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on the watcher's handler before
        // the player below is released.
        playerWatcher.handler.removeCallbacksAndMessages(null);
        notificationController.hide();
        player.release();
        super.onDestroy();
    }
}
