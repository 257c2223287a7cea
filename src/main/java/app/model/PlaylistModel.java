/*
 * Holds one playlist as a Room row keyed by playlistId and as a Parcelable, so it can travel in a
 * Bundle or Intent. writeToParcel writes the six fields in the order the constructor takes them,
 * and the CREATOR reads them back in that order, so the three must change together. equals,
 * hashCode and toString cover all six fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import app.util.AppUtils2;

@Entity
public final class PlaylistModel implements Parcelable {
    public static final Parcelable.Creator<PlaylistModel> CREATOR;
    @NonNull
    @PrimaryKey
    public String playlistId;
    public String title;
    public String creator;
    public String avatar;
    public long trackCount;
    public byte type;

    static {
        final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Reads playlistId, title, creator, avatar, trackCount and type in exactly
                // writeToParcel's order; any mismatch would shift values into the wrong fields.
                return new PlaylistModel(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readLong(), parcel.readByte());
            }

            @Override
            public Object[] newArray(int size) {
                return new PlaylistModel[size];
            }
        }
        // CREATOR is assigned once in this static block, before any instance can be parceled.
        CREATOR = new ParcelCreator();
    }

    public PlaylistModel(String playlistId, String title, String creator, String avatar, long trackCount,
            byte type) {
        this.playlistId = playlistId;
        this.title = title;
        this.creator = creator;
        this.avatar = avatar;
        this.trackCount = trackCount;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two playlists are equal only when all six fields match, so a copy whose title or trackCount
     * has changed no longer equals the older one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistModel)) {
            return false;
        }
        PlaylistModel other = (PlaylistModel) o;
        if (!Objects.equals(playlistId, other.playlistId)) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(creator, other.creator)) {
            return false;
        }
        if (!Objects.equals(avatar, other.avatar)) {
            return false;
        }
        if (trackCount != other.trackCount) {
            return false;
        }
        return type == other.type;
    }

    @Override
    public int hashCode() {
        // playlistId must be non-null here. The other strings are folded in through
        // AppUtils2.hashCodeTimes.
        int result = playlistId.hashCode() * 31;
        int withTitle = AppUtils2.hashCodeTimes(title, result, 31);
        int withCreator = AppUtils2.hashCodeTimes(creator, withTitle, 31);
        int withAvatar = AppUtils2.hashCodeTimes(avatar, withCreator, 31);
        // Finishes the chain. Example: withAvatar = 10, trackCount = 2 and type = 1 give (2 + 10)
        // * 31 + 1 = 373.
        return (Long.hashCode(trackCount) + withAvatar) * 31 + type;
    }

    @Override
    public String toString() {
        return AppUtils2.newBuilderFrom("PlaylistModel(playlistId=").append(playlistId).append(", title=")
                .append(title).append(", creator=").append(creator).append(", avatar=").append(avatar)
                .append(", trackCount=").append(trackCount).append(", type=").append(type).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the read order in the CREATOR, so a new field must go at the same
        // position in both.
        parcel.writeString(playlistId);
        parcel.writeString(title);
        parcel.writeString(creator);
        parcel.writeString(avatar);
        parcel.writeLong(trackCount);
        parcel.writeByte(type);
    }
}
