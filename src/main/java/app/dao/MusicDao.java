/*
 * Room generates the SQL behind each annotated method, and the default methods chain those calls
 * so every track or playlist change ends by recomputing trackCount. Playlists and recent tracks
 * come back as LiveData, which Room refreshes when their tables change.
 */
package app.dao;

import androidx.core.utils.DateTimeUtils;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

import app.model.PlaylistDetailModel;
import app.model.PlaylistModel;
import app.model.TrackModel;
import app.relation.PlaylistTrackRelation;

/**
 * Playlists, their tracks and the recently played tracks. A track counts as recently played once
 * syncedAt holds the time it was last played (0 = never played). No @Transaction: room-compiler
 * 2.6.1 then reads kotlinx-coroutines' Kotlin 2.1 metadata, which it cannot.
 */
@Dao
public interface MusicDao {
    @Insert
    void insertPlaylist(PlaylistModel playlist);

    @Delete
    void deletePlaylist(PlaylistModel playlist);

    @Delete
    void removeTrack(TrackModel track);

    // Kept when already stored, so its played time stays.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertTrack(TrackModel track);

    /**
     * Rows that conflict with stored ones are skipped instead of failing the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPlaylistDetails(List<PlaylistDetailModel> details);

    /**
     * Recomputes every playlist's count, not only the ones touched: a playlist with three detail
     * rows gets 3, one with none gets 0.
     */
    @Query("UPDATE PlaylistModel SET trackCount = (SELECT COUNT(*) FROM PlaylistDetailModel"
            + " WHERE PlaylistDetailModel.playlistId = PlaylistModel.playlistId)")
    void updateTrackCounts();

    // Removes the track from every playlist and from the recent tracks.
    default void deleteTrack(TrackModel track) {
        removeTrack(track);
        updateTrackCounts();
    }

    default void addTrackToPlaylists(TrackModel track, List<PlaylistModel> playlists) {
        insertTrack(track);
        List<PlaylistDetailModel> details = new ArrayList<>();
        // An empty playlists list inserts no details but still stores the track.
        for (PlaylistModel playlist : playlists) {
            details.add(new PlaylistDetailModel(playlist.playlistId, track.trackId));
        }
        insertPlaylistDetails(details);
        updateTrackCounts();
    }

    /**
     * Updates no row when the track is not stored, which is why updateTrackHit inserts first.
     */
    @Query("UPDATE TrackModel SET syncedAt = :timestamp WHERE trackId = :trackId")
    void updateRecentlyPlayingTrack(String trackId, long timestamp);

    // Stores the track if it is new and marks it as played now.
    default void updateTrackHit(TrackModel track) {
        insertTrack(track);
        updateRecentlyPlayingTrack(track.trackId, DateTimeUtils.getCurrentTimeMillis());
    }

    @Query("SELECT * FROM PlaylistModel WHERE playlistId = :playlistId")
    List<PlaylistTrackRelation> getPlaylistWithTracks(String playlistId);

    @Query("SELECT * FROM PlaylistModel")
    LiveData<List<PlaylistModel>> getPlaylists();

    /**
     * Only played tracks appear, newest play first; a track stored only through a playlist keeps
     * syncedAt 0 and stays out.
     */
    @Query("SELECT * FROM TrackModel WHERE syncedAt > 0 ORDER BY syncedAt DESC")
    LiveData<List<TrackModel>> getRecentTracks();
}
