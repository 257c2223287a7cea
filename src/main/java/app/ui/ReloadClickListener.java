package app.ui;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;

    public ReloadClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Calls dismiss; the clicked view is ignored.
        fragment.dismiss();
    }
}
