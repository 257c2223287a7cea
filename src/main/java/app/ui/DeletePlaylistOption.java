/*
 * Carries out the library's per-playlist menu actions for one playlist chosen in LibraryFragment.
 * share opens the system chooser with text that names the app and a playlist link built from
 * playlistId. delete starts a coroutine in the view model's scope and shows a toast at once.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.utils.AppUtils;
import androidx.lifecycle.ViewModelKt;

import com.animemusic.nightcore.anime.R;

import app.menu.MenuActions;
import app.model.PlaylistModel;
import app.music.viewmodel.DeletePlaylistCoroutine;
import app.music.viewmodel.MusicViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * share sends the playlist link, delete removes the playlist, and addToPlaylist does
 * nothing.
 */
public final class DeletePlaylistOption implements MenuActions {
    public final LibraryFragment host;
    public final PlaylistModel playlistModel;

    @Override
    public void share() {
        // requireContext throws IllegalStateException if the host fragment is no longer attached.
        Context context = host.requireContext();
        String playlistId = playlistModel.playlistId;
        String url = "https://youtube.com/playlist?list=" + playlistId;
        // Example: the text reads "<share_content> <app name>.", then a new line, then the link;
        // the subject is the app_name string.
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
    public void delete() {
        MusicViewModel viewModel = host.getViewModel();
        // Delete the playlist in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeletePlaylistCoroutine.DeletePlaylistCoroutine(viewModel, playlistModel, continuation));
        // The toast is shown right after the launch, not after the delete completes.
        Toast.makeText(host.getActivity(), R.string.delete_playlist_successfully, Toast.LENGTH_SHORT).show();
    }

    public DeletePlaylistOption(LibraryFragment host, PlaylistModel playlistModel) {
        this.host = host;
        this.playlistModel = playlistModel;
    }

    @Override
    public void addToPlaylist() {}
}
