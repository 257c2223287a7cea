/*
 * Handles overflow-menu choices for the track at one position in a TrackListFragment's tracks
 * list. Share builds a plain-text SEND intent shown through a chooser, addToPlaylist passes the
 * track in a bundle to a fragment it then shows, and cancel is ignored.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.core.utils.AppUtils;

import app.menu.MenuActions;
import app.model.TrackModel;
import app.util.AppUtils2;

import com.animemusic.nightcore.anime.R;

import java.util.Arrays;

public final class TrackShareMenuAction implements MenuActions {
    public final TrackListFragment fragment;
    public final int position;

    public TrackShareMenuAction(TrackListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void share() {
        Context context = this.fragment.requireContext();
        // The stored position is read only when an action runs, so it must still index the same
        // track in tracks by then.
        String trackId = this.fragment.tracks.get(this.position).trackId;
        String url = "https://www.youtube.com/watch?v=" + trackId;
        // The three values fill "%s %s.\n%s": the share text and app name joined by a space and
        // ending in a period, then the link on its own line.
        String format = String.format("%s %s.\n%s", Arrays.copyOf(new Object[]{context.getResources().getString(R.string.share_content), AppUtils.getAppName(context), url}, 3));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", format);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    @Override
    public void addToPlaylist() {
        TrackModel track = fragment.tracks.get(this.position);
        // The track is put into the bundle under EXTRAS_TRACK_MODEL, and the result is shown with
        // the activity's fragment manager instead of this fragment's child manager.
        AppUtils2.createFragment(AppUtils2.createBundleWithParcelable("EXTRAS_TRACK_MODEL", track)).show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
    }
}
