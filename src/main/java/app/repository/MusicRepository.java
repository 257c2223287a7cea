package app.repository;

import android.app.Application;

import androidx.database.MusicDatabase;

import app.dao.MusicDao;

public final class MusicRepository {
    public final MusicDao dao;

    public MusicRepository(Application application) {
        // Lazily create the shared database instance (double-checked locking)
        MusicDatabase database = MusicDatabase.p;
        if (database == null) {
            synchronized (MusicDatabase.q) {
                // Read again under the lock, because another thread may have created the database
                // after the first check.
                database = MusicDatabase.p;
                if (database == null) {
                    database = MusicDatabase.p(application);
                    MusicDatabase.p = database;
                }
            }
        }
        // The dao comes from whichever instance ended up shared.
        dao = database.q();
    }
}
