/*
 * Steps back one item when clicked, calling skip on the service's queue directly. Negative steps
 * clamp at index 0, and the explicit flag restarts playback at the resulting index whatever the
 * repeat mode, so at the first item the click starts it again.
 */
package app.player.listeners;

import android.view.View;

import androidx.media.player.service.MusicService;

import app.player.control.PlayerController;

public final class PreviousClickListener implements View.OnClickListener {
    public final static PreviousClickListener INSTANCE;
    static {
        INSTANCE = new PreviousClickListener();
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
                musicService.getPlayerControl().queue.skip(-1, true);
            }
        }
    }
}
