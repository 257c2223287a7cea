package app.ui;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final TrackListFragment fragment;

    @Override
    public final void onClick(View view) {
        b.g.b.c.i.e_2 dialog = this.fragment;
        dialog.D0();
    }

    public DialogDismissClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
