/*
 * Advances the queue's repeat mode on each click and shows the matching icon: 1 shows repeat-all,
 * 2 repeat-one and 0 repeat-none. This matches how skip wraps the list for mode 1 and replays the
 * same item for mode 2. The current mode is read from the service's queue, or taken as 0 when no
 * service is attached.
 */
package app.player.listeners;

import android.view.View;

import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerControlView;

import app.binding.IconGridItemBinding;
import app.player.control.PlayerController;

import com.animemusic.nightcore.anime.R;

import kotlin.jvm.internal.Intrinsics;

// Cycles the repeat mode 0 -> 1 -> 2 -> 0 and updates the icon
public final class RepeatClickListener implements View.OnClickListener {
    public final PlayerControlView controlView;
    public RepeatClickListener(PlayerControlView playerControlView) {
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
        Integer mode = null;
        if (playerController != null) {
            MusicService musicService = playerController.service;
            // Without a service the mode reads as 0, so the click sets 1, which PlayerController
            // ignores, yet the icon still switches to repeat-all.
            mode = Integer.valueOf(musicService == null ? 0 : musicService.getQueueManager().repeatMode);
        }
        // The nested checks pick the branch. Mode 0 falls through to the code at the end, 1 goes
        // to the middle branch and 2 to the innermost one. Any other stored value returns without
        // changing the mode or the icon.
        if (mode == null || mode.intValue() != 0) {
            if (mode == null || mode.intValue() != 1) {
                if (mode == null || mode.intValue() != 2) {
                    return;
                }
                if (PlayerController.instance == null) {
                    PlayerController.instance = new PlayerController();
                }
                PlayerController repeatNoneController = PlayerController.instance;
                if (repeatNoneController != null) {
                    repeatNoneController.setRepeatMode(0);
                }
                // The mode has already been written when a null binding throws here, so the queue
                // and the icon can end up out of step.
                IconGridItemBinding binding = this.controlView.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.repeatButton.setImageResource(R.drawable.ic_repeat_none);
                return;
            }
            if (PlayerController.instance == null) {
                PlayerController.instance = new PlayerController();
            }
            PlayerController repeatOneController = PlayerController.instance;
            if (repeatOneController != null) {
                // From 1 the next mode is 2, which skip treats as replaying the same item.
                repeatOneController.setRepeatMode(2);
            }
            IconGridItemBinding binding = this.controlView.binding;
            if (binding != null) {
                binding.repeatButton.setImageResource(R.drawable.ic_repeat_one);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (PlayerController.instance == null) {
            PlayerController.instance = new PlayerController();
        }
        PlayerController repeatAllController = PlayerController.instance;
        if (repeatAllController != null) {
            // From 0 the next mode is 1, which skip treats as wrapping to the start of the list.
            repeatAllController.setRepeatMode(1);
        }

        IconGridItemBinding binding = this.controlView.binding;
        if (binding != null) {
            binding.repeatButton.setImageResource(R.drawable.ic_repeat_all);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
