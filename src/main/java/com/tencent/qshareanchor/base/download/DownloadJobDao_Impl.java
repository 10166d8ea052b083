/*
 * Implements the download job DAO over a RoomDatabase. Two statement adapters, built once in the
 * constructor, bind a DownloadJob's fields for inserting or deleting, and findJobsByUrl maps query
 * rows back into DownloadJob objects. save and delete each wrap a whole batch in one transaction,
 * and none of the three methods may run while a suspending transaction is active.
 */
package com.tencent.qshareanchor.base.download;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public final class DownloadJobDao_Impl implements DownloadJobDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DownloadJob> __insertionAdapterOfDownloadJob;

    private final EntityDeletionOrUpdateAdapter<DownloadJob> __deletionAdapterOfDownloadJob;

    public DownloadJobDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadJob = new EntityInsertionAdapter<DownloadJob>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns id 0 into NULL so AUTOINCREMENT assigns a new key; a nonzero
                // id already in the table replaces that row.
                return "INSERT OR REPLACE INTO `download_job` (`id`,`url`,`size`,`start`,`downloadSize`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadJob value) {
                // Parameter indices follow the column list in the query: 1 id, 2 url, 3 size, 4
                // start, 5 downloadSize.
                stmt.bindLong(1, value.getId());
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                stmt.bindLong(3, value.getSize());
                stmt.bindLong(4, value.getStart());
                stmt.bindLong(5, value.getDownloadSize());
            }
        };
        this.__deletionAdapterOfDownloadJob = new EntityDeletionOrUpdateAdapter<DownloadJob>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone; a job still holding id 0 matches no row, because
                // AUTOINCREMENT keys start at 1.
                return "DELETE FROM `download_job` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadJob value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void save(DownloadJob... job) {
        __db.assertNotSuspendingTransaction();
        // One transaction per batch: if any insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back every row of the call.
        __db.beginTransaction();
        try {
            // Writes each new row id back into its job in argument order, narrowed from long to
            // int. For example, a job saved with id 0 that lands as row 7 now has id 7, so a later
            // delete finds it.
            final long[] _ids = __insertionAdapterOfDownloadJob.insertAndReturnIdsArray(job);
            for (int _i = 0; _i < job.length; _i++) {
                job[_i].setId((int) _ids[_i]);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(DownloadJob... job) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and runs the DELETE once per job; an id with no matching row changes nothing
            // and raises no error.
            __deletionAdapterOfDownloadJob.handleMultiple(job);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DownloadJob> findJobsByUrl(String url) {
        // A null url binds NULL, and url = NULL is never true in SQL, so it returns an empty list.
        final String _sql = "SELECT * FROM download_job WHERE url = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfDownloadSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            // Sized from the cursor's row count; with no rows the result is an empty list, never
            // null.
            final List<DownloadJob> _result = new ArrayList<DownloadJob>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadJob _item;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                final long _tmpStart;
                _tmpStart = _cursor.getLong(_cursorIndexOfStart);
                final long _tmpDownloadSize;
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                // The constructor takes the four data columns, and id is set separately
                // afterwards.
                _item = new DownloadJob(_tmpUrl,_tmpSize,_tmpStart,_tmpDownloadSize);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if mapping throws; release
            // hands the statement back to Room's shared query pool, so it must not be used
            // afterwards.
            _cursor.close();
            _statement.release();
        }
    }
}
