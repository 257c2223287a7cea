/*
 * Lets the player, the notification and the player views work with any queue item through four
 * string getters.
 */
package androidx.media.player.model;

/**
 * What the player reads of a queue item: the id it asks a stream for, and the title, artist and
 * artwork it shows. The app's tracks (app.model.TrackModel) are its items.
 */
public interface MediaItemModel {
    String getTrackId();

    String getTitle();

    String getArtist();

    String getAvatar();
}
