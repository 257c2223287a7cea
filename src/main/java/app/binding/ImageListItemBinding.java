/*
 * Gives typed access to a list item laid out in a RelativeLayout, exposing its open button and a
 * nested RecyclerView. The constructor copies its chosen arguments into final fields, and getRoot
 * returns the outer layout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageListItemBinding implements ViewBinding {
    public final ImageView openButton;
    public final RelativeLayout root;
    /**
     * The list nested inside the item, reached through this field without a findViewById call.
     */
    public final RecyclerView recyclerView;

    /**
     * openButton binds the second ImageView argument. root is the first RelativeLayout, which getRoot
     * returns.
     */
    public ImageListItemBinding(RelativeLayout root, RelativeLayout headerLayout, ImageView iconImage, ImageView openButton, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.openButton = openButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
