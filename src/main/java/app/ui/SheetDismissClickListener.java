package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Calls dismiss on the owning fragment, whichever view was clicked.
 */
public final class SheetDismissClickListener implements View.OnClickListener {
    public final SelectTracksFragment fragment;

    @Override
    public final void onClick(View view) {
        BottomSheetDialogFragment dialog = this.fragment;
        dialog.dismiss();
    }

    public SheetDismissClickListener(SelectTracksFragment fragment) {
        this.fragment = fragment;
    }
}
