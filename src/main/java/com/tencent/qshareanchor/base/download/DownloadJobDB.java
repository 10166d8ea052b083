package com.tencent.qshareanchor.base.download;

import androidx.room.j;

/**
 * Abstract; DownloadJobDB_Impl supplies the download_job schema and downloadJobDao().
 */
public abstract class DownloadJobDB extends j {

    public abstract DownloadJobDao downloadJobDao();

}
