package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.media.player.ui.PlayerControlView;
import androidx.media.player.ui.PlayerMiniView;
import androidx.media.player.ui.PlayerMotionLayout;
import androidx.media.player.ui.PlayerUpNextView;
import androidx.media.player.ui.PlayerVideoView;

/**
 * Holds the player's video, control, mini and up-next views.
 */
public final class PlayerLayoutBinding implements ViewBinding {
    public final PlayerControlView controlView;
    public final PlayerMotionLayout motionLayout;
    public final PlayerMiniView miniView;
    public final PlayerMotionLayout miniMotionLayout;
    public final PlayerUpNextView upNextView;
    public final PlayerVideoView videoView;

    /**
     * The first PlayerMotionLayout becomes motionLayout, which b returns. The second becomes
     * miniMotionLayout, so swapping them changes the root.
     */
    public PlayerLayoutBinding(PlayerMotionLayout playerMotionLayout, PlayerMotionLayout playerMotionLayout2, PlayerControlView playerControlView, PlayerMiniView playerMiniView, PlayerUpNextView playerUpNextView, PlayerVideoView playerVideoView) {
        this.motionLayout = playerMotionLayout;
        this.miniMotionLayout = playerMotionLayout2;
        this.controlView = playerControlView;
        this.miniView = playerMiniView;
        this.upNextView = playerUpNextView;
        this.videoView = playerVideoView;
    }

    @Override
    public View getRoot() {
        return this.motionLayout;
    }
}
