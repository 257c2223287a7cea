/*
 * bind looks up the name field and both buttons by id, throws for the first one missing, and wraps
 * the root LinearLayout with them so dialog code works through fields.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.animemusic.nightcore.anime.R;

/**
 * Holds the create-playlist dialog: the name input and the OK and cancel buttons.
 */
public final class DialogCreatePlaylistBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText nameInput;
    public final TextView tvOk;
    public final TextView tvCancel;

    public DialogCreatePlaylistBinding(LinearLayout root, EditText nameInput, TextView tvOk, TextView tvCancel) {
        this.root = root;
        this.nameInput = nameInput;
        this.tvOk = tvOk;
        this.tvCancel = tvCancel;
    }

    public static DialogCreatePlaylistBinding bind(View view) {
        // id always holds the id being looked up, so the exception below names the missing view;
        // if tvOk is absent, the message ends with tvOk's resource name.
        int id = R.id.etPlaylistName;
        EditText nameInput = view.findViewById(id);
        if (nameInput != null) {
            id = R.id.tvOk;
            TextView tvOk = view.findViewById(id);
            if (tvOk != null) {
                id = R.id.tvCancel;
                TextView tvCancel = view.findViewById(id);
                if (tvCancel != null) {
                    // The cast requires the inflated root to be a LinearLayout.
                    return new DialogCreatePlaylistBinding((LinearLayout) view, nameInput, tvOk, tvCancel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
