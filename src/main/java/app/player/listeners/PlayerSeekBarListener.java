/*
 * Seek bar listener for the player video view: every progress change rewrites the elapsed-time
 * label, and releasing the thumb sends one seek to the bound service's playback.
 */
package app.player.listeners;

import android.text.format.DateUtils;
import android.widget.SeekBar;

import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerVideoView;

import app.player.control.PlayerController;

// Keeps the elapsed time label in step with the seek bar and seeks the player where the user lets go
public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerVideoView videoView;
    public PlayerSeekBarListener(PlayerVideoView playerVideoView) {
        super();
        this.videoView = playerVideoView;
    }
    /**
     * Runs for changes made from code as well as by the user, since fromUser is not read; e.g.
     * progress 125000 shows 02:05.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar counts milliseconds, like the player's position.
        this.videoView.binding.timeText.setText(DateUtils.formatElapsedTime(progress / 1000L));
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Makes sure the shared controller exists; the seek only happens once a MusicService has
        // been set on it, as BasePlayerActivity's connection does.
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playerController = PlayerController.instance;
        if (playerController != null) {
            MusicService musicService = playerController.service;
            if (musicService != null) {
                musicService.getPlayerControl().queue.playback.seekTo((long) seekBar.getProgress());
            }
        }
    }
}
