/*
 * Handles the fullscreen button of a PlayerVideoView: it hides the controls, swaps the button icon
 * and divider background, broadcasts the view-state change locally and flips the view's fullscreen
 * flag. The flag is read before it is flipped, so the broadcast extras describe a move away from
 * the current state.
 */
package app.player.listeners;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.media.player.ui.PlayerVideoView;

import app.binding.PlayerControlBinding;

import com.animemusic.nightcore.anime.R;

import kotlin.jvm.internal.Intrinsics;

// Toggles fullscreen: state 2 is the normal player view, state 3 the fullscreen one
public final class FullscreenClickListener implements View.OnClickListener {
    public final Context context;
    public final PlayerVideoView videoView;
    public FullscreenClickListener(PlayerVideoView playerVideoView, Context context) {
        super();
        this.videoView = playerVideoView;
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        Context context = this.context;
        // Both checks throw before any UI change if a captured field is null.
        Intrinsics.checkNotNullParameter(videoView, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        videoView.hideControls();
        Intent intent = new Intent("NOTIFY_PLAYER_VIEW_STATE_CHANGED");
        // Leaving fullscreen sets the zoom-in icon and a primary-colour divider; the else branch
        // sets the zoom-out icon and a transparent divider when entering it.
        if (videoView.fullscreen) {
            PlayerControlBinding iconBinding = videoView.binding;
            if (iconBinding != null) {
                iconBinding.fullscreenButton.setImageResource(R.drawable.ic_zoom_in);
                PlayerControlBinding dividerBinding = videoView.binding;
                if (dividerBinding != null) {
                    dividerBinding.divider.setBackground(ContextCompat.getDrawable(context, R.color.colorPrimary));
                    intent.putExtra("EXTRAS_FROM_STATE", 3);
                    intent.putExtra("EXTRAS_TO_STATE", 2);
                } else {
                    // A null binding throws UninitializedPropertyAccessException after
                    // hideControls has run, so no broadcast is sent and the flag is not flipped.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PlayerControlBinding iconBinding = videoView.binding;
            if (iconBinding != null) {
                iconBinding.fullscreenButton.setImageResource(R.drawable.ic_zoom_out);
                PlayerControlBinding dividerBinding = videoView.binding;
                if (dividerBinding != null) {
                    dividerBinding.divider.setBackground(ContextCompat.getDrawable(context, R.color.transparent));
                    intent.putExtra("EXTRAS_FROM_STATE", 2);
                    intent.putExtra("EXTRAS_TO_STATE", 3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Goes through the application context's LocalBroadcastManager, so only receivers in this
        // process get it, and it is sent before setFullscreen changes the flag.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
        videoView.setFullscreen(!videoView.fullscreen);
    }
}
