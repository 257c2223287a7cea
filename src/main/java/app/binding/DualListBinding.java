package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * root is itself a RecyclerView, so getRoot returns the first of the two lists.
 */
public final class DualListBinding implements ViewBinding {
    public final RecyclerView root;
    public final RecyclerView secondRecyclerView;

    public DualListBinding(RecyclerView root, RecyclerView secondRecyclerView) {
        this.root = root;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
