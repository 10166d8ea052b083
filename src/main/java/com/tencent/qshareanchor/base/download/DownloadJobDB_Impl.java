/*
 * Opens the download_job database through a Room open helper whose delegate creates, drops,
 * validates and opens the schema, passing each event on to any registered callbacks. On open, the
 * delegate stores the database and starts invalidation tracking, which watches only download_job.
 * downloadJobDao hands out one shared DAO bound to this database. clearAllTables empties the table
 * off the main thread and then compacts the file.
 */
package com.tencent.qshareanchor.base.download;

import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("ALL")
public final class DownloadJobDB_Impl extends DownloadJobDB {
    /**
     * Volatile so that threads reading this field without the lock see a DAO that was fully built
     * inside the synchronized block.
     */
    private volatile DownloadJobDao _downloadJobDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Schema version is 1. The first hash passed after the delegate equals the one
        // createAllTables writes into room_master_table, so a file created here passes the
        // identity check on later opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download_job` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, `start` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL)");
                // room_master_table keeps a single row with id 42, so INSERT OR REPLACE overwrites
                // it rather than adding rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f58390599aaad9adb6b7b643d812ef91')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs when Room discards the data instead of migrating it; callbacks are told
                // afterwards through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `download_job`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The database is stored and tracking is set up before the callbacks run, so their
                // onOpen already sees a usable database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Builds the schema the entity expects: the third column argument true means NOT
                // NULL, and the fourth is the primary-key position, 1 for id and 0 elsewhere.
                final HashMap<String, TableInfo.Column> _columnsDownloadJob = new HashMap<String, TableInfo.Column>(5);
                _columnsDownloadJob.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDownloadJob.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsDownloadJob.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsDownloadJob.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
                _columnsDownloadJob.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadJob = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadJob = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadJob = new TableInfo("download_job", _columnsDownloadJob, _foreignKeysDownloadJob, _indicesDownloadJob);
                final TableInfo _existingDownloadJob = TableInfo.read(_db, "download_job");
                if (! _infoDownloadJob.equals(_existingDownloadJob)) {
                    // An invalid result carries both schemas in its message, so the mismatch can
                    // be read from the error Room raises.
                    return new RoomOpenHelper.ValidationResult(false, "download_job(com.tencent.qshareanchor.base.download.DownloadJob).\n"
                            + " Expected:\n" + _infoDownloadJob + "\n"
                            + " Found:\n" + _existingDownloadJob);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "f58390599aaad9adb6b7b643d812ef91", "905731673cd3186117d4a2e365cf389c");
        // The file name and the callback come from the configuration Room was built with; the
        // configured factory creates the actual helper.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views, so the tracker watches download_job
        // alone.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_job");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete and VACUUM below block on disk work.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `download_job`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction: the full WAL checkpoint moves the deletion into the main
            // file, and VACUUM is skipped while an outer transaction is still open, because SQLite
            // will not vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownloadJobDao downloadJobDao() {
        // Double-checked locking: the unlocked read covers the usual case, and the second check
        // inside the lock stops two threads from each creating a DAO.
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
