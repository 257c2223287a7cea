/*
 * Pairs a list screen's outer RelativeLayout with its RecyclerView in final fields set once by the
 * constructor, sparing callers repeated view lookups.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RelativeLayout root and its RecyclerView. getRoot returns the root.
 */
public final class SimpleListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout root;

    /**
     * Arguments bind by position: root first, then the list.
     */
    public SimpleListBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
