/*
 * Holds direct references to the views of a card row built on a ConstraintLayout: two ImageView
 * buttons and two TextViews. The constructor stores each argument unchanged in a final field, and
 * getRoot hands back the ConstraintLayout so callers can attach the whole card.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView stopButton;
    public final ImageView playPauseButton;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * stopButton takes the first ImageView and playPauseButton the second. titleText and subtitleText
     * follow the TextView order.
     */
    public CardItemBinding(ConstraintLayout root, ImageView stopButton, ImageView playPauseButton, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.stopButton = stopButton;
        this.playPauseButton = playPauseButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the root field, never one of the four child views.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
