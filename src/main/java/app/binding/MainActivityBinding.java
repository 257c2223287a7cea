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
    public final ImageView coverImage;
    public final FloatingActionButton fab;
    public final ImageView backImage;
    public final ImageView shareImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments bind by position: coverImage is the second ImageView, backImage the third and
     * shareImage the fourth. titleText and subtitleText follow the TextView order.
     */
    public MainActivityBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FloatingActionButton floatingActionButton, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.root = coordinatorLayout;
		this.fab = floatingActionButton;
		this.coverImage = imageView2;
        this.backImage = imageView3;
        this.shareImage = imageView4;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
