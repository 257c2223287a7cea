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
 * Holds the search screen's input, list and refresh views. getRoot returns root.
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
    public SearchFragmentBinding(ConstraintLayout root, AutoCompleteTextView searchInput, CardView searchCard, View divider, ImageView voiceButton, ImageView clearButton, ImageView searchButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.searchInput = searchInput;
        this.divider = divider;
        this.voiceButton = voiceButton;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
