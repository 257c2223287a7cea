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
    public final RecyclerView recyclerView;

    /**
     * openButton binds the second ImageView argument. root is the first RelativeLayout, which b
     * returns.
     */
    public ImageListItemBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView1, ImageView imageView2, RecyclerView recyclerView, TextView textView) {
        this.root = relativeLayout;
        this.openButton = imageView2;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
