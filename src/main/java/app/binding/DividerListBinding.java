package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerListBinding implements ViewBinding {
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
    public View getRoot() {
        return this.root;
    }
}
