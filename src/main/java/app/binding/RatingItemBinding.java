/*
 * Binds a rating prompt built from nested ConstraintLayouts, giving callers direct handles on the
 * RatingBar and on rateButton, which is a TextView. The constructor assigns the kept views to
 * final fields, and getRoot returns the outermost layout so the whole prompt can be attached.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RatingItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout backgroundLayout;
    /**
     * The only RatingBar argument; read the chosen rating through this field.
     */
    public final RatingBar ratingBar;
    public final TextView rateButton;

    /**
     * Argument order matters: contentLayout is the second ConstraintLayout, backgroundLayout the
     * third, and rateButton the second of the three TextViews.
     */
    public RatingItemBinding(ConstraintLayout root, ConstraintLayout contentLayout, ImageView logoImage, ImageView weGetImage, ConstraintLayout backgroundLayout, RatingBar ratingBar, TextView messageText, TextView rateButton, TextView weGetText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.backgroundLayout = backgroundLayout;
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
