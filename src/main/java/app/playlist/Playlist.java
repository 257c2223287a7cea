package app.playlist;

import android.os.Parcelable;

/**
 * A playlist that a playlist row opens: the row hands it to PlaylistFragment as the
 * EXTRAS_PLAYLIST_MODEL parcelable. The app's playlists (app.model.PlaylistModel) are these.
 */
public interface Playlist extends Parcelable {
}
