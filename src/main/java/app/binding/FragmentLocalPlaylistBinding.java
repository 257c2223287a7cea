/*
 * Stores the views passed to its constructor: the track list, the title and subtitle texts, and
 * the back, repeat, shuffle and floating action buttons. There is no bind method, so whoever
 * creates it must have found each view first.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the local playlist screen's views. getRoot returns the CoordinatorLayout root.
 */
public final class FragmentLocalPlaylistBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final CoordinatorLayout root;
    public final ImageView backButton;
    public final FloatingActionButton fab;
    public final ImageView repeatButton;
    public final ImageView shuffleButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments bind by position: backButton is the second ImageView, repeatButton the third and
     * shuffleButton the fourth. subtitleText and titleText follow the TextView order.
     */
    public FragmentLocalPlaylistBinding(CoordinatorLayout root, AppBarLayout appBar, FloatingActionButton fab, ImageView avatarImage, ImageView backButton, ImageView repeatButton, ImageView shuffleButton, RecyclerView recyclerView, TextView subtitleText, TextView titleText) {
        this.root = root;
		this.fab = fab;
		this.backButton = backButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
