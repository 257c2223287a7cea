/*
 * Stores one link between a playlist and a track as a Room row, keyed on the pair so a track
 * appears at most once per playlist. Deleting the parent playlist or track removes its link rows
 * through the cascades. Two links are equal when both ids match.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import java.util.Objects;

import app.util.AppUtils2;

/**
 * The separate trackId index serves lookups and cascade deletes by track, since the primary key
 * index leads with playlistId.
 */
@Entity(primaryKeys = {"playlistId", "trackId"},
        foreignKeys = {
                @ForeignKey(entity = PlaylistModel.class, parentColumns = "playlistId", childColumns = "playlistId",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = TrackModel.class, parentColumns = "trackId", childColumns = "trackId",
                        onDelete = ForeignKey.CASCADE)},
        indices = @Index("trackId"))
public final class PlaylistDetailModel {
    @NonNull
    public final String playlistId;
    @NonNull
    public final String trackId;

    public PlaylistDetailModel(String playlistId, String trackId) {
        this.playlistId = playlistId;
        this.trackId = trackId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistDetailModel)) {
            return false;
        }
        PlaylistDetailModel other = (PlaylistDetailModel) o;
        if (!Objects.equals(playlistId, other.playlistId)) {
            return false;
        }
        if (!Objects.equals(trackId, other.trackId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both ids must be non-null or this throws. Example: ids "a" and "b" give 97 * 31 + 98 =
        // 3105.
        int result = playlistId.hashCode() * 31;
        return trackId.hashCode() + result;
    }

    @Override
    public String toString() {
        return AppUtils2.newBuilderFrom("PlaylistDetailModel(playlistId=").append(playlistId).append(", trackId=")
                .append(trackId).append(')').toString();
    }
}
