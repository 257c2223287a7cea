package app.ui;

import android.view.View;

/**
 * Calls D0 on the owning fragment, whichever view was clicked.
 */
public final class SheetDismissClickListener implements View.OnClickListener {
    public final SelectTracksFragment fragment;

    @Override
    public final void onClick(View view) {
        b.g.b.c.i.e_2 dialog = this.fragment;
        dialog.D0();
    }

    public SheetDismissClickListener(SelectTracksFragment fragment) {
        this.fragment = fragment;
    }
}
