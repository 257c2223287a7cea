/*
 * Binds a player screen built from media player views: a control view, a mini view, an up-next
 * view and a video view, alongside two PlayerMotionLayout instances. The constructor stores all
 * six arguments in final fields, and getRoot exposes motionLayout as the screen's root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.media.player.ui.PlayerControlView;
import androidx.media.player.ui.PlayerMiniView;
import androidx.media.player.ui.PlayerMotionLayout;
import androidx.media.player.ui.PlayerUpNextView;
import androidx.media.player.ui.PlayerVideoView;

public final class PlayerLayoutBinding implements ViewBinding {
    public final PlayerControlView controlView;
    public final PlayerMotionLayout motionLayout;
    public final PlayerMiniView miniView;
    /**
     * The second motion layout, never returned by getRoot, so callers reach it only through this
     * field.
     */
    public final PlayerMotionLayout miniMotionLayout;
    public final PlayerUpNextView upNextView;
    public final PlayerVideoView videoView;

    /**
     * The first PlayerMotionLayout becomes motionLayout, which getRoot returns. The second becomes
     * miniMotionLayout, so swapping them changes the root.
     */
    public PlayerLayoutBinding(PlayerMotionLayout motionLayout, PlayerMotionLayout miniMotionLayout, PlayerControlView controlView, PlayerMiniView miniView, PlayerUpNextView upNextView, PlayerVideoView videoView) {
        this.motionLayout = motionLayout;
        this.miniMotionLayout = miniMotionLayout;
        this.controlView = controlView;
        this.miniView = miniView;
        this.upNextView = upNextView;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return this.motionLayout;
    }
}
