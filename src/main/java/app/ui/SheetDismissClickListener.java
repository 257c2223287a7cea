package app.ui;

import android.view.View;

/**
 * Calls dismiss on the owning fragment, whichever view was clicked.
 */
public final class SheetDismissClickListener implements View.OnClickListener {
    public final SelectTracksFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public SheetDismissClickListener(SelectTracksFragment fragment) {
        this.fragment = fragment;
    }
}
