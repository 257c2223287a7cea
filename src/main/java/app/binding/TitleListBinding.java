package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * root is the first ConstraintLayout argument and titleText the only TextView, so argument
     * order decides which layout getRoot returns.
     */
    public TitleListBinding(ConstraintLayout root, ConstraintLayout contentLayout, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
