/*
 * Stops playback from the mini player by calling stop on the shared PlayerController, created
 * lazily; with no service attached the call does nothing.
 */
package app.player.listeners;

import android.view.View;

import app.player.control.PlayerController;

public final class MiniStopClickListener implements View.OnClickListener {
    public final static MiniStopClickListener INSTANCE;
    static {
        INSTANCE = new MiniStopClickListener();
    }
    @Override
    public final void onClick(View view) {
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playerController = PlayerController.instance;
        if (playerController != null) {
            playerController.stop();
        }
    }
}
