package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CreatePlaylistDialogFragment fragment;

    public DismissClickListener(CreatePlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is used through its f.q.q1.l type; the clicked view is ignored.
        f.q.q1.l dialog = this.fragment;
        int defaultFlag = CreatePlaylistDialogFragment.DEFAULT_FLAG;
        dialog.y0(false, false);
    }
}
