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
 * Holds the player's controls and progress views. b returns root, not controlsLayout.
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
    public PlayerControlBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ProgressBar progressBar2, SeekBar seekBar2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.youtubeButton = appCompatImageView;
        this.fullscreenButton = appCompatImageView2;
        this.progressBar = progressBar2;
        this.seekBar = seekBar2;
        this.durationText = appCompatTextView;
        this.timeText = appCompatTextView2;
        this.divider = view;
        this.container = frameLayout;
        this.controlsLayout = constraintLayout2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
