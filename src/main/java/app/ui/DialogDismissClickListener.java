package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final TrackListFragment fragment;

    @Override
    public final void onClick(View view) {
        BottomSheetDialogFragment dialog = this.fragment;
        dialog.dismiss();
    }

    public DialogDismissClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
