/*
 * Stores each byte range of a download as a Room row keyed by URL and start offset, so unfinished
 * ranges can resume; refresh either saves a range's progress or deletes the row.
 */
package com.tencent.qshareanchor.base.download

import androidx.room.Entity
import androidx.room.Room
import com.tencent.qshareanchor.base.system.BaseApplication

@Entity(tableName = "DownloadJob", primaryKeys = ["url", "start"])
data class DownloadJob(
    val url: String,
    val size: Long,
    val start: Long,
    var downloadSize: Long
) {
    var id: Int = 0
}

fun DownloadJob.check(): Boolean = start >= 0 && downloadSize >= 0 && size >= 0 && downloadSize <= size && url.isNotEmpty()

fun refresh(downloadJob: DownloadJob, downloadSize: Long) {
    getDownloadDb().runInTransaction {
        val dao = getDownloadDb().downloadJobDao()
        // A size equal to the range's length, or a negative one, deletes the row, so only
        // unfinished ranges are kept for resuming.
        if (downloadSize == downloadJob.size || downloadSize < 0) {
            dao.delete(downloadJob)
        } else {
            downloadJob.downloadSize = downloadSize
            dao.save(downloadJob)
        }
    }
}

// DownloadDB

private var downloadDb: DownloadJobDB? = null

fun getDownloadDb(): DownloadJobDB {
    return downloadDb?:
    Room.databaseBuilder(BaseApplication.instance, DownloadJobDB::class.java, "Download-Job-DB").build().also {
        downloadDb = it
    }
}
