/*
 * Carries out menu actions for one track chosen in LibraryFragment. share opens the system chooser
 * with text that names the app and a watch link built from trackId. addToPlaylist passes the track
 * under EXTRAS_TRACK_MODEL to a dialog fragment made by AppUtils2.createFragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;

import com.animemusic.nightcore.anime.R;

import app.menu.MenuActions;
import app.model.TrackModel;
import app.util.AppUtils2;

/**
 * Per-track library menu: share sends a link to the track, addToPlaylist opens a dialog, and
 * delete does nothing.
 */
public final class ShareTrackOption implements MenuActions {
    public final LibraryFragment host;
    public final TrackModel trackModel;

    @Override
    public void share() {
        Context context = host.requireContext();
        String trackId = trackModel.trackId;
        String url = "https://www.youtube.com/watch?v=" + trackId;
        String text = String.format("%s %s.\n%s",
                context.getResources().getString(R.string.share_content),
                AppUtils.getAppName(context), url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    @Override
    public void addToPlaylist() {
        Bundle bundle = new Bundle();
        // TrackModel's writeToParcel and CREATOR are what carry the track if this Bundle is
        // parceled.
        bundle.putParcelable("EXTRAS_TRACK_MODEL", trackModel);
        // The dialog is shown on the activity's fragment manager under the tag "javaClass", and
        // requireActivity throws if the host is detached.
        AppUtils2.createFragment(bundle).show(host.requireActivity().getSupportFragmentManager(), "javaClass");
    }

    public ShareTrackOption(LibraryFragment host, TrackModel trackModel) {
        this.host = host;
        this.trackModel = trackModel;
    }

    @Override
    public void delete() {}
}
