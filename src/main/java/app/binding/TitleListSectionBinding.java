/*
 * Binds a titled section: an outer ConstraintLayout, a RecyclerView for the section's entries and
 * a title TextView. The constructor keeps root, recyclerView and titleText as final fields, and
 * getRoot returns root so the section can be added to a parent as a whole.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleListSectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * titleText binds the second TextView argument. root is the first ConstraintLayout, which getRoot
     * returns.
     */
    public TitleListSectionBinding(ConstraintLayout root, ConstraintLayout contentLayout, RecyclerView recyclerView, TextView captionText, TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
