/*
 * Closes the owning TrackListFragment by calling its dismiss, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final TrackListFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DialogDismissClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
