/*
 * Keeps the views of a list screen made of a RelativeLayout, a plain divider View and a
 * RecyclerView. The constructor fills final fields so callers reach the views without lookups, and
 * none can be reassigned afterwards.
 */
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
     * divider is the plain View argument. getRoot returns the RelativeLayout root, not the list.
     */
    public DividerListBinding(RelativeLayout root, View divider, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
