/*
 * Built from views the caller has already found. NavigationListener and PipRestoreTask reach the
 * pager and bottom navigation through findViewById on the activity rather than through these
 * fields, so their ids must keep matching the same views.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's pager, bottom navigation and player view. getRoot returns root.
 */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 appViewPager;
    public final BottomNavigationView bottomNavigationView;
    public final PlayerView playerView;

    public MainBinding(ConstraintLayout root, ViewPager2 appViewPager, BottomNavigationView bottomNavigationView, PlayerView playerView) {
        this.root = root;
        this.appViewPager = appViewPager;
        this.bottomNavigationView = bottomNavigationView;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
