package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the search screen's input, list and refresh views. b returns root.
 */
public final class SearchFragmentBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final AutoCompleteTextView searchInput;
    public final SwipeRefreshLayout refreshLayout;
    public final View divider;
    public final ImageView voiceButton;
    public final ImageView clearButton;

    /**
     * Arguments bind by position: voiceButton is the first ImageView and clearButton the second.
     * divider is the plain View argument.
     */
    public SearchFragmentBinding(ConstraintLayout constraintLayout, AutoCompleteTextView autoCompleteTextView, CardView cardView, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.searchInput = autoCompleteTextView;
        this.divider = view;
        this.voiceButton = imageView;
        this.clearButton = imageView2;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
