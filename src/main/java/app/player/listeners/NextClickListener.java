/*
 * Skips to the next item when clicked, calling skip on the service's queue directly rather than
 * through a PlayerController method. The explicit flag makes the queue wrap from the last item to
 * the first and always start playback, whatever the repeat mode.
 */
package app.player.listeners;

import android.view.View;

import androidx.media.player.service.MusicService;

import app.player.control.PlayerController;

public final class NextClickListener implements View.OnClickListener {
    public final static NextClickListener INSTANCE;
    static {
        INSTANCE = new NextClickListener();
    }
    @Override
    public final void onClick(View view) {
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playerController = PlayerController.instance;
        if (playerController != null) {
            MusicService musicService = playerController.service;
            if (musicService != null) {
                musicService.getPlayerControl().queue.skip(1, true);
            }
        }
    }
}
