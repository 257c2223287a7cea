package app.ui;

import android.view.View;

import app.model.TrackModel;

import java.util.ArrayList;

public final class PlaylistItemClickListener implements b.a.a.a.a.e.b_2 {
    public final LibraryFragment fragment;

    public PlaylistItemClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        LibraryFragment fragment = this.fragment;
        int defaultFlag = LibraryFragment.DEFAULT_FLAG;
        // Copies tracks so later changes to fragment.tracks do not reach the list handed to
        // playTracks.
        ArrayList<TrackModel> list = new ArrayList<>();
        list.addAll(fragment.tracks);
        fragment.playTracks(list, position, false);
    }
}
