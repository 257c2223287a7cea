package app.ui;

import android.view.View;

public final class ItemClickListener2 implements b.a.a.a.a.e.b_2 {
    public final PlaylistFragment fragment;

    public ItemClickListener2(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        PlaylistFragment fragment = this.fragment;
        int initialIndex = PlaylistFragment.INITIAL_INDEX;
        // Passes fragment.tracks itself, not a copy, and starts playback at the clicked position.
        fragment.playTracks(fragment.tracks, position, false);
    }
}
