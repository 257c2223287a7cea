/*
 * Carries out the more-menu choices for one track of a PlaylistFragment: share sends a plain-text
 * chooser built around the track's id, addToPlaylist opens a sheet with the track in its
 * arguments, and onCancel does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.core.utils.AppUtils;

import app.menu.MenuActions;
import app.model.TrackModel;
import app.util.AppUtils2;

import com.animemusic.nightcore.anime.R;

/**
 * Menu actions for the track at position in the playlist's tracks; position must be a valid
 * index there.
 */
public final class PlaylistTrackMenuAction implements MenuActions {
    public final PlaylistFragment fragment;
    /**
     * The track is looked up at each call, so if fragment.tracks changed after the menu opened,
     * the action uses whatever track is now at this index.
     */
    public final int position;

    public PlaylistTrackMenuAction(PlaylistFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void share() {
        Context context = this.fragment.requireContext();
        String trackId = this.fragment.tracks.get(this.position).trackId;
        String url = "https://www.youtube.com/watch?v=" + trackId;
        // The share_content string, the app name and a period, then a new line and the watch URL.
        String text = String.format("%s %s.\n%s", context.getResources().getString(R.string.share_content), AppUtils.getAppName(context), url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system show its picker every time instead of going to a default
        // app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    @Override
    public void addToPlaylist() {
        TrackModel track = fragment.tracks.get(this.position);
        // Opens the add-to-playlist sheet for the track.
        AppUtils2.createFragment(AppUtils2.createBundleWithParcelable("EXTRAS_TRACK_MODEL", track)).show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
    }
}
