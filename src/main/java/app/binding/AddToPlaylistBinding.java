/*
 * Keeps direct references to the add-to-playlist sheet's views so callers reach them without
 * findViewById. There is no bind method, so the caller finds each view and passes it in.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the add-to-playlist sheet: back button, playlist list and done button.
 */
public final class AddToPlaylistBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvAddTo;
    public final TextView tvDone;

    /**
     * Only root, ivBack, rvAddTo and tvDone are stored from these arguments.
     */
    public AddToPlaylistBinding(ConstraintLayout root, AppBarLayout appBar, ImageView ivBack, RecyclerView rvAddTo,
            TextView tvDone, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvAddTo = rvAddTo;
        this.tvDone = tvDone;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
