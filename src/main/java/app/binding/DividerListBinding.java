package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerListBinding implements f.j0.a {
    public final View divider;
    public final RecyclerView recyclerView;
    public final RelativeLayout root;

    /**
     * divider is the plain View argument. b returns the RelativeLayout root, not the list.
     */
    public DividerListBinding(RelativeLayout relativeLayout, View view, RecyclerView recyclerView2, TextView textView) {
        this.root = relativeLayout;
        this.divider = view;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View b() {
        return this.root;
    }
}
