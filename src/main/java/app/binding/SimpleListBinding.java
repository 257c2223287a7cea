package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a RelativeLayout root and its RecyclerView. b returns the root.
 */
public final class SimpleListBinding implements f.j0.a {
    public final RecyclerView recyclerView;
    public final RelativeLayout root;

    public SimpleListBinding(RelativeLayout relativeLayout, RecyclerView recyclerView2) {
        this.root = relativeLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View b() {
        return this.root;
    }
}
