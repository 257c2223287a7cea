/*
 * Toggles shuffle on the service's queue and updates the shuffle icon. Only a stored mode of
 * exactly 1 counts as on and is switched to 0. Every other state, including no service being
 * attached, switches shuffle to 1. setShuffleMode reorders only the items after the current one,
 * so the current item keeps playing.
 */
package app.player.listeners;

import android.view.View;

import androidx.media.player.ui.PlayerControlView;

import app.binding.IconGridItemBinding;
import app.player.control.PlayerController;

import com.animemusic.nightcore.anime.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShuffleClickListener implements View.OnClickListener {
    public final PlayerControlView controlView;
    public ShuffleClickListener(PlayerControlView playerControlView) {
        super();
        this.controlView = playerControlView;
    }
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.controlView, "this$0");
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController playerController = PlayerController.instance;
        // A missing controller or service counts as shuffle off, so the click takes the turn-on
        // branch.
        if (playerController == null ? false : playerController.service == null ? false : playerController.service.getQueueManager().shuffleMode == 1) {
            if (PlayerController.instance == null) {
                PlayerController.instance = new PlayerController();
            }
            PlayerController shuffleOffController = PlayerController.instance;
            if (shuffleOffController != null) {
                shuffleOffController.setShuffleMode(0);
            }
            IconGridItemBinding binding = this.controlView.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The icon is set after the mode write, so a null binding throws with the queue
            // already reordered.
            binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_off);
            return;
        }
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController shuffleOnController = PlayerController.instance;
        if (shuffleOnController != null) {
            shuffleOnController.setShuffleMode(1);
        }
        IconGridItemBinding binding = this.controlView.binding;
        if (binding != null) {
            // With no service attached the icon still shows shuffle on even though setShuffleMode
            // did nothing.
            binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_on);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
