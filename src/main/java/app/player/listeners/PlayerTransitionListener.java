/*
 * MotionLayout listener for the player view that reacts only to completed transitions, calling one
 * of BasePlayerActivity's open hooks chosen by the constraint set id reached; started, change and
 * trigger events are ignored.
 */
package app.player.listeners;

import android.content.Context;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.media.player.ui.PlayerView;

import app.player.ui.BasePlayerActivity;

import com.animemusic.nightcore.anime.R;

// Tells the activity when the player has settled expanded (scene start) or mini (scene end)
public final class PlayerTransitionListener implements MotionLayout.TransitionListener {
    public final PlayerView playerView;
    public PlayerTransitionListener(PlayerView playerView) {
        super();
        this.playerView = playerView;
    }
    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }
    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }
    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // The view's context passes the instanceof check only if it is the activity itself; a
        // wrapped context, such as a ContextThemeWrapper, skips both hooks.
        Context context = this.playerView.getContext();
        if (context instanceof BasePlayerActivity) {
            // An end state other than the two ids checked below calls neither hook.
            BasePlayerActivity activity = (BasePlayerActivity) context;
            // The expanded player covers the pages, so the activity hides them; the mini player
            // gives them back.
            if (currentId == R.id.playerExpanded) {
                activity.onPlayerCollapsed();
            } else if (currentId == R.id.playerMini) {
                activity.onPlayerExpanded();
            }
        }
    }
    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
