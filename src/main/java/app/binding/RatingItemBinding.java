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
    public final RatingBar ratingBar;
    public final TextView rateButton;

    /**
     * Argument order matters: contentLayout is the second ConstraintLayout, backgroundLayout the
     * third, and rateButton the second of the three TextViews.
     */
    public RatingItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout3, RatingBar ratingBar2, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.backgroundLayout = constraintLayout3;
        this.ratingBar = ratingBar2;
        this.rateButton = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
