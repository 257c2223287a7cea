package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * root is itself a RecyclerView, so b returns the first of the two lists.
 */
public final class DualListBinding implements ViewBinding {
    public final RecyclerView root;
    public final RecyclerView secondRecyclerView;

    public DualListBinding(RecyclerView recyclerView2, RecyclerView recyclerView3) {
        this.root = recyclerView2;
        this.secondRecyclerView = recyclerView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
