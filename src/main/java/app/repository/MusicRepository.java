/*
 * Exposes the music DAO from one shared MusicDatabase, which is created the first time a
 * repository is built.
 */
package app.repository;

import android.app.Application;

import androidx.database.MusicDatabase;

import app.dao.MusicDao;

public final class MusicRepository {
    public final MusicDao dao;

    public MusicRepository(Application application) {
        // Lazily create the shared database instance (double-checked locking)
        MusicDatabase database = MusicDatabase.INSTANCE;
        if (database == null) {
            synchronized (MusicDatabase.LOCK) {
                // Reading INSTANCE again under the lock stops a thread that waited here from
                // building a second database.
                database = MusicDatabase.INSTANCE;
                if (database == null) {
                    database = MusicDatabase.create(application);
                    MusicDatabase.INSTANCE = database;
                }
            }
        }
        dao = database.musicDao();
    }
}
