package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleListBinding implements f.j0.a {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * root is the first ConstraintLayout argument and titleText the only TextView, so argument
     * order decides which layout b returns.
     */
    public TitleListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView2, TextView textView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView2;
        this.titleText = textView;
    }

    @Override
    public View b() {
        return this.root;
    }
}
