/*
 * Toggles playback from the full player through the shared PlayerController, creating it if
 * needed. It pauses when isPlaying reports true and plays otherwise. With no service attached,
 * isPlaying is false and play does nothing, so the click has no effect.
 */
package app.player.listeners;

import android.view.View;

import app.player.control.PlayerController;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final static PlayPauseClickListener INSTANCE;
    static {
        INSTANCE = new PlayPauseClickListener();
    }
    @Override
    public final void onClick(View view) {
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playerController = PlayerController.instance;
        Boolean zIsPlaying = null;
        if (playerController != null) {
            zIsPlaying = Boolean.valueOf(playerController.isPlaying());
        }
        Intrinsics.checkNotNull(zIsPlaying);
        // Playing here means playback state 2 or 0, as PlayerController.isPlaying defines it.
        if (zIsPlaying.booleanValue()) {
            if (PlayerController.instance == null) {
                PlayerController.instance = new PlayerController();
            }
            PlayerController pauseController = PlayerController.instance;
            if (pauseController != null) {
                pauseController.pause();
                return;
            }
            return;
        }
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playController = PlayerController.instance;
        if (playController != null) {
            playController.play();
        }
    }
}
