/*
 * Gathers the player overlay's views into one object: two image buttons, a ProgressBar, a SeekBar,
 * two time labels, a divider View, a FrameLayout container and an inner controls ConstraintLayout.
 * The constructor assigns each of its ten arguments to the matching final field, so every view
 * passed in stays reachable and none can be swapped later. getRoot exposes the outer layout for
 * attaching the whole overlay.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the player's controls and progress views. getRoot returns root, not controlsLayout.
 */
public final class PlayerControlBinding implements ViewBinding {
    public final FrameLayout container;
    public final View divider;
    public final ConstraintLayout root;
    public final ConstraintLayout controlsLayout;
    public final AppCompatImageView youtubeButton;
    public final AppCompatImageView fullscreenButton;
    public final ProgressBar progressBar;
    public final SeekBar seekBar;
    public final AppCompatTextView durationText;
    public final AppCompatTextView timeText;

    /**
     * Argument order is fixed: youtubeButton then fullscreenButton, and durationText then timeText. The first
     * ConstraintLayout is root, while the last becomes controlsLayout.
     */
    public PlayerControlBinding(ConstraintLayout root, AppCompatImageView youtubeButton, AppCompatImageView fullscreenButton, ProgressBar progressBar, SeekBar seekBar, AppCompatTextView durationText, AppCompatTextView timeText, View divider, FrameLayout container, ConstraintLayout controlsLayout) {
        this.root = root;
        this.youtubeButton = youtubeButton;
        this.fullscreenButton = fullscreenButton;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.timeText = timeText;
        this.divider = divider;
        this.container = container;
        this.controlsLayout = controlsLayout;
    }

    /**
     * Returns root, the first constructor argument, so controlsLayout is reached only through its
     * own field.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
