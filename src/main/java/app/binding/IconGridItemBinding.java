package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * getRoot returns the RelativeLayout root.
 */
public final class IconGridItemBinding implements ViewBinding {
    public final AppCompatImageView collapseButton;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView playPauseButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView repeatButton;
    public final AppCompatImageView shuffleButton;
    public final RelativeLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The six icons bind in argument order, collapseButton first. titleText takes the first TextView and
     * subtitleText the second. Swapping arguments swaps which view each field names.
     */
    public IconGridItemBinding(RelativeLayout root, AppCompatImageView collapseButton, AppCompatImageView previousButton, AppCompatImageView playPauseButton, AppCompatImageView nextButton, AppCompatImageView repeatButton, AppCompatImageView shuffleButton, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.collapseButton = collapseButton;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
