/*
 * Room database whose only entry point is the download job DAO.
 */
package com.tencent.qshareanchor.base.download;

import androidx.room.RoomDatabase;

public abstract class DownloadJobDB extends RoomDatabase {

    public abstract DownloadJobDao downloadJobDao();

}
