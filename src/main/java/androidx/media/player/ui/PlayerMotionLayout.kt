/*
 * Wraps MotionLayout with a single call that moves the player between its two states.
 */
package androidx.media.player.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * The player's MotionLayout. Its scene runs from the expanded player (progress 0) to the mini
 * player (progress 1).
 */
open class PlayerMotionLayout : MotionLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Animates to the end of the scene for 1 and back to its start for anything less. Before its
     * first layout (the player was never shown) it takes the state at once.
     */
    fun transitionTo(progress: Float) {
        // Before layout there are no measured positions to animate between, so the progress is set
        // directly.
        if (!isLaidOut) {
            setProgress(progress)
        } else if (progress >= 1f) {
            transitionToEnd()
        } else {
            transitionToStart()
        }
    }
}
