package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the layout's root ConstraintLayout and its RecyclerView. getRoot returns the root.
 */
public final class RecyclerLayoutBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final RecyclerView recyclerView;

	public RecyclerLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
		this.root = root;
		this.recyclerView = recyclerView;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
