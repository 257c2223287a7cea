package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;

    public ReloadClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialogFragment dialog = this.fragment;
        // Calls dismiss through the BottomSheetDialogFragment type; the clicked view is ignored.
        dialog.dismiss();
    }
}
