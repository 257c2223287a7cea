/*
 * Declares the Room database over the track, playlist and playlist-detail tables at schema version
 * 1, with no schema export. musicDao gives every query. create opens the file music_database and
 * allows queries on the main thread.
 */
package androidx.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.MusicDao;
import app.model.PlaylistDetailModel;
import app.model.PlaylistModel;
import app.model.TrackModel;

/**
 * The app's Room database: tracks, playlists and the playlist-track links. MusicRepository
 * keeps the shared instance in INSTANCE, created under the lock LOCK.
 */
@Database(entities = {TrackModel.class, PlaylistModel.class, PlaylistDetailModel.class}, version = 1, exportSchema = false)
public abstract class MusicDatabase extends RoomDatabase {
    // volatile, so a thread that reads a non-null INSTANCE outside the lock sees a fully built
    // database.
    public static volatile MusicDatabase INSTANCE;
    public static final Object LOCK = new Object();

    // Each call builds a new database object over the same file; callers that want a shared one go
    // through INSTANCE.
    public static MusicDatabase create(Application application) {
        // Main-thread queries are allowed: the playlist tracks are loaded on the main dispatcher.
        return Room.databaseBuilder(application, MusicDatabase.class, "music_database")
                .allowMainThreadQueries()
                .build();
    }

    public abstract MusicDao musicDao();
}
