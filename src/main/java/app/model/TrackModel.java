/*
 * Holds one track as a Room row keyed by trackId, as a Parcelable, and as a MediaItemModel whose
 * getters expose its id, title, artist and avatar. The parcel carries seven fields in constructor
 * order. flags, syncedAt and createdAt are not written to it, and equals, hashCode and toString
 * ignore them too. A track read back from a parcel therefore gets a fresh createdAt from its
 * constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.utils.DateTimeUtils;
import androidx.media.player.model.MediaItemModel;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import app.util.AppUtils2;

@Entity
public final class TrackModel implements Parcelable, MediaItemModel {
    public static final Parcelable.Creator<TrackModel> CREATOR;
    public int flags;
    public long syncedAt;
    @NonNull
    @PrimaryKey
    public String trackId;
    public String title;
    public String artist;
    public String avatar;
    public String thumbnail;
    public long duration;
    public long view;
    public long createdAt;

    static {
        final class ParcelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Reads the five strings and then the two longs in writeToParcel's order; duration
                // comes before view in both.
                return new TrackModel(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
            }

            @Override
            public Object[] newArray(int size) {
                return new TrackModel[size];
            }
        }
        CREATOR = new ParcelCreator();
    }

    public TrackModel(String trackId, String title, String artist, String avatar, String thumbnail,
            long duration, long view) {
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.view = view;
        // createdAt is stamped from DateTimeUtils.getCurrentTimeMillis on every construction, so
        // code that needs a stored value must assign the field after constructing.
        createdAt = DateTimeUtils.getCurrentTimeMillis();
    }

    /**
     * These getters return the raw fields, so a null title or artist reaches MediaItemModel
     * callers unchanged.
     */
    @Override
    public String getTrackId() {
        return trackId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackModel)) {
            return false;
        }
        TrackModel other = (TrackModel) o;
        if (!Objects.equals(trackId, other.trackId)) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(artist, other.artist)) {
            return false;
        }
        if (!Objects.equals(avatar, other.avatar)) {
            return false;
        }
        if (!Objects.equals(thumbnail, other.thumbnail)) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        return view == other.view;
    }

    @Override
    public int hashCode() {
        // trackId must be non-null here. The other strings are folded in through
        // AppUtils2.hashCodeTimes.
        int result = trackId.hashCode() * 31;
        int withTitle = AppUtils2.hashCodeTimes(title, result, 31);
        int withArtist = AppUtils2.hashCodeTimes(artist, withTitle, 31);
        int withAvatar = AppUtils2.hashCodeTimes(avatar, withArtist, 31);
        int withThumbnail = AppUtils2.hashCodeTimes(thumbnail, withAvatar, 31);
        // Example: withThumbnail = 5, duration = 200 and view = 3 give (200 + 5) * 31 + 3 = 6358.
        int withDuration = (Long.hashCode(duration) + withThumbnail) * 31;
        return Long.hashCode(view) + withDuration;
    }

    @Override
    public String toString() {
        return AppUtils2.newBuilderFrom("TrackModel(trackId=").append(trackId).append(", title=").append(title)
                .append(", artist=").append(artist).append(", avatar=").append(avatar).append(", thumbnail=")
                .append(thumbnail).append(", duration=").append(duration).append(", view=").append(view)
                .append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Inside this method flags names the parameter, which hides the field of the same name.
        // Neither one is written.
        parcel.writeString(trackId);
        parcel.writeString(title);
        parcel.writeString(artist);
        parcel.writeString(avatar);
        parcel.writeString(thumbnail);
        parcel.writeLong(duration);
        parcel.writeLong(view);
    }
}
