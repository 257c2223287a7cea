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
 * Holds the main screen's views. b returns the CoordinatorLayout root.
 */
public final class MainActivityBinding implements ViewBinding {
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
    public MainActivityBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FloatingActionButton floatingActionButton, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.root = coordinatorLayout;
		this.fab = floatingActionButton;
		this.backButton = imageView2;
        this.repeatButton = imageView3;
        this.shuffleButton = imageView4;
        this.recyclerView = recyclerView;
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
