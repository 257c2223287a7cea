/*
 * Opens the watch page for the current item in an external app, then pauses local playback. The
 * item comes from the shared PlayerController; with no service or no current item nothing is
 * opened, but the pause step still runs. The player is paused whether or not the page opened.
 */
package app.player.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.media.player.model.MediaItemModel;
import androidx.media.player.ui.PlayerVideoView;

import app.player.control.PlayerController;

import kotlin.jvm.internal.Intrinsics;

// Opens the current item on YouTube and pauses local playback
public final class OpenYoutubeClickListener implements View.OnClickListener {
    public final PlayerVideoView videoView;
    public OpenYoutubeClickListener(PlayerVideoView playerVideoView) {
        super();
        this.videoView = playerVideoView;
    }
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(videoView, "this$0");
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playerController = PlayerController.instance;
        if (playerController != null) {
            MediaItemModel currentItem = playerController.getCurrentItem();
            if (currentItem != null) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The item's track id is appended as the v parameter of the watch link.
                    intent.setData(Uri.parse(Intrinsics.stringPlus("https://m.youtube.com/watch?v=", currentItem.getTrackId())));
                    // FLAG_ACTIVITY_NEW_TASK is needed because the view's
                    // context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any exception from starting the activity, such as ActivityNotFoundException
                    // when no app handles the link, is ignored so the click does not crash.
                    videoView.getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController stateController = PlayerController.instance;
        Boolean isPlaying = null;
        if (stateController != null) {
            isPlaying = Boolean.valueOf(stateController.isPlaying());
        }
        Intrinsics.checkNotNull(isPlaying);
        // Only pauses when playing; a paused player is left paused rather than toggled, unlike the
        // play/pause buttons.
        if (isPlaying.booleanValue()) {
            if (PlayerController.instance == null) {
                PlayerController.instance = new PlayerController();
            }
            PlayerController pauseController = PlayerController.instance;
            if (pauseController != null) {
                pauseController.pause();
            }
        }
    }
}
