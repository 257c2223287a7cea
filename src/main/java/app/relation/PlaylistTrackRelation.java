/*
 * Lets Room load a playlist together with its tracks. The playlist's columns are embedded, and
 * trackList is filled by matching playlistId to trackId through PlaylistDetailModel rows. Equality
 * and hashing defer to PlaylistModel, TrackModel and the list.
 */
package app.relation;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import app.model.PlaylistDetailModel;
import app.model.PlaylistModel;
import app.model.TrackModel;

import java.util.List;
import java.util.Objects;

import app.util.AppUtils2;

public final class PlaylistTrackRelation {
    @Embedded
    public final PlaylistModel playlist;
    @Relation(parentColumn = "playlistId", entityColumn = "trackId",
            associateBy = @Junction(PlaylistDetailModel.class))
    public final List<TrackModel> trackList;

    public PlaylistTrackRelation(PlaylistModel playlist, List<TrackModel> trackList) {
        this.playlist = playlist;
        this.trackList = trackList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistTrackRelation)) {
            return false;
        }
        PlaylistTrackRelation other = (PlaylistTrackRelation) o;
        if (!Objects.equals(playlist, other.playlist)) {
            return false;
        }
        // List equality depends on order, so the same tracks in a different order make two
        // relations unequal.
        if (!Objects.equals(trackList, other.trackList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both playlist and trackList must be non-null or this throws.
        int result = playlist.hashCode() * 31;
        return trackList.hashCode() + result;
    }

    @Override
    public String toString() {
        return AppUtils2.newBuilderFrom("PlaylistTrackRelation(playlist=").append(playlist).append(", trackList=")
                .append(trackList).append(')').toString();
    }
}
