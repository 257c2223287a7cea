package app.ui;

import android.view.View;

public final class ItemClickListener implements b.a.a.a.a.e.b_2 {
    public final TrackListFragment fragment;

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        // Plays the whole tracks list starting at the tapped position; the adapter and view are
        // unused.
        fragment.playTracks(fragment.tracks, position, false);
    }

    public ItemClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }
}
