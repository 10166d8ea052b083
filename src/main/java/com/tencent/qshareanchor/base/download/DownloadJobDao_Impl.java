package com.tencent.qshareanchor.base.download;

import android.database.Cursor;

import androidx.f.a.f;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public final class DownloadJobDao_Impl implements DownloadJobDao {
    private final j __db;

    private final c_2<DownloadJob> __insertionAdapterOfDownloadJob;

    private final b_2<DownloadJob> __deletionAdapterOfDownloadJob;

    public DownloadJobDao_Impl(j __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadJob = new c_2<DownloadJob>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns id 0 into NULL so AUTOINCREMENT assigns a new key; a nonzero
                // id already in the table aborts the insert.
                return "INSERT OR ABORT INTO `download_job` (`id`,`url`,`size`,`start`,`downloadSize`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(f stmt, DownloadJob value) {
                stmt.a(1, value.getId());
                // Binding NULL still fails the insert, since the url column is NOT NULL.
                if (value.getUrl() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getUrl());
                }
                stmt.a(3, value.getSize());
                stmt.a(4, value.getStart());
                stmt.a(5, value.getDownloadSize());
            }
        };
        this.__deletionAdapterOfDownloadJob = new b_2<DownloadJob>(__db) {
            @Override
            public String createQuery() {
                // A job whose id matches no row deletes nothing.
                return "DELETE FROM `download_job` WHERE `id` = ?";
            }

            @Override
            public void bind(f stmt, DownloadJob value) {
                stmt.a(1, value.getId());
            }
        };
    }

    @Override
    public void save(DownloadJob... job) {
        __db.assertNotSuspendingTransaction();
        // All jobs go in one transaction; if any insert aborts, none of the batch is committed.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadJob.insert(job);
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
            __deletionAdapterOfDownloadJob.handleMultiple(job);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DownloadJob> findJobsByUrl(String url) {
        final String _sql = "SELECT * FROM download_job WHERE url = ?";
        final m _statement = m.a(_sql, 1);
        // SQL url = NULL never matches, so a null url yields an empty list.
        if (url == null) {
            _statement.a(1);
        } else {
            _statement.a(1, url);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.b.c_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
            final int _cursorIndexOfUrl = androidx.room.b.b_2.a(_cursor, "url");
            final int _cursorIndexOfSize = androidx.room.b.b_2.a(_cursor, "size");
            final int _cursorIndexOfStart = androidx.room.b.b_2.a(_cursor, "start");
            final int _cursorIndexOfDownloadSize = androidx.room.b.b_2.a(_cursor, "downloadSize");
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
                // The id is set afterwards because the constructor takes only url, size, start and
                // downloadSize.
                _item = new DownloadJob(_tmpUrl,_tmpSize,_tmpStart,_tmpDownloadSize);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }
}
