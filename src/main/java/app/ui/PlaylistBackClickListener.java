/*
 * Back-button handler that closes its PlaylistFragment; every tap calls dismiss on that same
 * fragment.
 */
package app.ui;

import android.view.View;

public final class PlaylistBackClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;

    public PlaylistBackClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Calls dismiss; the clicked view is ignored.
        fragment.dismiss();
    }
}
