package com.tencent.qshareanchor.base.download;

import androidx.room.b.g;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("ALL")
public final class DownloadJobDB_Impl extends DownloadJobDB {
    private volatile DownloadJobDao _downloadJobDao;

    @Override
    protected androidx.f.a.c_2 createOpenHelper(androidx.room.a_2 configuration) {
        final l _openCallback = new l(configuration, new l.a_2(1) {
            @Override
            public void createAllTables(androidx.f.a.b_2 _db) {
                // Columns here must match the list in onValidateSchema, or validation reports a
                // mismatch.
                _db.c("CREATE TABLE IF NOT EXISTS `download_job` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, `start` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL)");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string equals the one passed after the callback below; keep them identical.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f58390599aaad9adb6b7b643d812ef91')");
            }

            @Override
            public void dropAllTables(androidx.f.a.b_2 _db) {
                _db.c("DROP TABLE IF EXISTS `download_job`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.f.a.b_2 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.f.a.b_2 _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.f.a.b_2 _db) {
                androidx.room.b.c_2.a(_db);
            }

            @Override
            protected l.b_2 onValidateSchema(androidx.f.a.b_2 _db) {
                // Must list the same five columns as the CREATE TABLE above; no foreign keys or
                // indices are expected.
                final HashMap<String, g.a_2> _columnsDownloadJob = new HashMap<String, g.a_2>(5);
                _columnsDownloadJob.put("id", new g.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDownloadJob.put("url", new g.a_2("url", "TEXT", true, 0, null, 1));
                _columnsDownloadJob.put("size", new g.a_2("size", "INTEGER", true, 0, null, 1));
                _columnsDownloadJob.put("start", new g.a_2("start", "INTEGER", true, 0, null, 1));
                _columnsDownloadJob.put("downloadSize", new g.a_2("downloadSize", "INTEGER", true, 0, null, 1));
                final HashSet<g.b_2> _foreignKeysDownloadJob = new HashSet<g.b_2>(0);
                final HashSet<g.d_2> _indicesDownloadJob = new HashSet<g.d_2>(0);
                final g _infoDownloadJob = new g("download_job", _columnsDownloadJob, _foreignKeysDownloadJob, _indicesDownloadJob);
                final g _existingDownloadJob = g.a(_db, "download_job");
                // A table that differs in any column fails the check, and the message prints the
                // expected and found layouts.
                if (! _infoDownloadJob.equals(_existingDownloadJob)) {
                    return new l.b_2(false, "download_job(com.tencent.qshareanchor.base.download.DownloadJob).\n"
                            + " Expected:\n" + _infoDownloadJob + "\n"
                            + " Found:\n" + _existingDownloadJob);
                }
                return new l.b_2(true, null);
            }

            @Override
            public void onPostMigrate(androidx.f.a.b_2 _db) {
            }
        }, "f58390599aaad9adb6b7b643d812ef91", "905731673cd3186117d4a2e365cf389c");
        final androidx.f.a.c_2.b_2 _sqliteConfig = androidx.f.a.c_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
        final androidx.f.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.g createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.g(this, _shadowTablesMap, _viewTables, "download_job");
    }

    @Override
    public void clearAllTables() {
        // Must not run on the main thread; the DELETE runs in one transaction.
        super.assertNotMainThread();
        final androidx.f.a.b_2 _db = super.getOpenHelper().b();
        try {
            super.beginTransaction();
            _db.c("DELETE FROM `download_job`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM come only after endTransaction, because SQLite rejects
            // VACUUM inside an open transaction; they run even if the DELETE failed.
            super.endTransaction();
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.d()) {
                _db.c("VACUUM");
            }
        }
    }

    @Override
    public DownloadJobDao downloadJobDao() {
        // One DAO per database; the volatile field plus the second null check under the lock stop
        // two threads from creating separate instances.
        if (_downloadJobDao != null) {
            return _downloadJobDao;
        } else {
            synchronized(this) {
                if(_downloadJobDao == null) {
                    _downloadJobDao = new DownloadJobDao_Impl(this);
                }
                return _downloadJobDao;
            }
        }
    }
}
