/*
 * Gives typed, final references to a screen's ConstraintLayout and RecyclerView, filled once by
 * the constructor so later code never looks them up again.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the root layout and its RecyclerView. getRoot returns the root.
 */
public final class ListBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Final, so it always names the view passed in at construction.
     */
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout root, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
