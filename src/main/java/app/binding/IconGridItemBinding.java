package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * b returns the RelativeLayout root.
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
    public IconGridItemBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.collapseButton = appCompatImageView;
        this.previousButton = appCompatImageView2;
        this.playPauseButton = appCompatImageView3;
        this.nextButton = appCompatImageView4;
        this.repeatButton = appCompatImageView5;
        this.shuffleButton = appCompatImageView6;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
