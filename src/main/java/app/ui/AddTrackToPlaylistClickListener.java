package app.ui;

import android.view.View;
import android.widget.Toast;

import com.animemusic.nightcore.anime.R;

import java.util.ArrayList;
import java.util.Objects;

import app.model.PlaylistModel;
import app.model.TrackModel;
import app.music.viewmodel.AddTrackToPlaylistCoroutine;
import app.music.viewmodel.MusicViewModel;
import app.util.FragmentUtils;

public final class AddTrackToPlaylistClickListener implements View.OnClickListener {
    public final SelectTracksFragment fragment;

    @Override
    public final void onClick(View view) {
        SelectTracksFragment fragment = this.fragment;
        // With nothing selected there is no insert and no toast, but the screen still closes.
        if (fragment.selectableTracks.size() > 0) {
            MusicViewModel viewModel = fragment.getViewModel();
            TrackModel trackModel = fragment.trackModel;
            // trackModel must be set before this click; a null value throws here.
            Objects.requireNonNull(trackModel);
            ArrayList<PlaylistModel> playlistList = fragment.selectableTracks;
            // Insert the track into the selected playlists in the view model's scope
            b.g.b.c.a.h0(ViewModelScopes.get(viewModel), null, 0,
                    new AddTrackToPlaylistCoroutine(viewModel, trackModel, playlistList, null), 3, null);
            Toast.makeText(fragment.l0(), fragment.x(R.string.add_to_playlist_successfully), Toast.LENGTH_SHORT)
                    .show();
        }
        // Two back-stack entries are popped only when an activity is attached, while D0 on the
        // fragment runs in every case.
        f.q.q1.q activity = fragment.c();
        if (activity != null) {
            f.q.q1.d0 supportFragmentManager = activity.getSupportFragmentManager();
            FragmentUtils.popBackStack(supportFragmentManager, 2);
        }
        fragment.D0();
    }

    public AddTrackToPlaylistClickListener(SelectTracksFragment fragment) {
        this.fragment = fragment;
    }
}
