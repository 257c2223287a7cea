/*
 * LiveData observer for LibraryFragment's recent tracks.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.model.TrackModel;

/**
 * Refills the recently played row on every update, most recently played first.
 */
public final class RecentTracksObserver implements Observer {
    public final LibraryFragment fragment;

    public RecentTracksObserver(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object tracks) {
        // Refilled in place, not replaced, so anything holding fragment.trackList sees the new
        // contents.
        fragment.trackList.clear();
        fragment.trackList.addAll((List<TrackModel>) tracks);
        // Before the adapter exists the data is still stored in trackList.
        if (fragment.recentTracksAdapter != null) {
            fragment.recentTracksAdapter.notifyDataSetChanged();
        }
    }
}
