package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * titleText binds the second TextView argument. root is the first ConstraintLayout, which b
     * returns.
     */
    public TitleListItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView2;
        this.titleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
