/*
 * bind requires rvRecently and throws NullPointerException naming its resource when it is absent,
 * while rvLibrary is looked up but may come back null, so code using it must check first.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.animemusic.nightcore.anime.R;

/**
 * Holds the library screen: the recently played row and the playlist list.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvRecently;
    @Nullable
    public final RecyclerView rvLibrary;

    public FragmentLibraryBinding(LinearLayout root, RecyclerView rvRecently, @Nullable RecyclerView rvLibrary) {
        this.root = root;
        this.rvRecently = rvRecently;
        this.rvLibrary = rvLibrary;
    }

    public static FragmentLibraryBinding bind(View view) {
        RecyclerView rvRecently = view.findViewById(R.id.rvRecently);
        if (rvRecently == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.rvRecently));
        }
        // The root is cast to LinearLayout, and a missing rvLibrary is stored as null rather than
        // failing.
        return new FragmentLibraryBinding((LinearLayout) view, rvRecently, view.findViewById(R.id.rvLibrary));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
