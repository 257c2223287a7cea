/*
 * Handles the confirm click on the playlist picker. When at least one playlist is selected, it
 * starts a coroutine in the view model's scope that adds the chosen track to those playlists,
 * shows a success toast, and then closes the screen. With nothing selected, it only closes the
 * screen.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.animemusic.nightcore.anime.R;

import java.util.ArrayList;
import java.util.Objects;

import app.model.PlaylistModel;
import app.model.TrackModel;
import app.music.viewmodel.AddTrackToPlaylistCoroutine;
import app.music.viewmodel.MusicViewModel;
import app.util.FragmentUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddTrackToPlaylistClickListener implements View.OnClickListener {
    public final SelectTracksFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.selectedPlaylists.size() > 0) {
            MusicViewModel viewModel = fragment.getViewModel();
            TrackModel trackModel = fragment.trackModel;
            // Throws NullPointerException if the fragment holds no track, before any coroutine
            // starts.
            Objects.requireNonNull(trackModel);
            ArrayList<PlaylistModel> playlistList = fragment.selectedPlaylists;
            // Insert the track into the selected playlists in the view model's scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> AddTrackToPlaylistCoroutine.AddTrackToPlaylistCoroutine(viewModel, trackModel, playlistList, continuation));
            // The toast appears as soon as the coroutine is launched, without waiting for the
            // insert to finish or checking its result.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.add_to_playlist_successfully), Toast.LENGTH_SHORT)
                    .show();
        }
        // Two back-stack entries are popped only when an activity is attached, while dismiss on the
        // fragment runs in every case.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentUtils.popBackStack(activity.getSupportFragmentManager(), 2);
        }
        fragment.dismiss();
    }

    public AddTrackToPlaylistClickListener(SelectTracksFragment fragment) {
        this.fragment = fragment;
    }
}
