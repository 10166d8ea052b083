package com.tencent.qshareanchor.base.download

import com.tencent.qshareanchor.base.utils.AppExecutors
import java.io.File

object DownloadManager {

    private val downloadedUrlQueue = arrayListOf<String>()

    fun enqueue(url: String, callback: DownloadCallback, threadNum: Int = 1) {
        val downloadTask = DownloadTask(url, object : DownloadCallback {

            override fun success(file: File) {
                callback.success(file)
                downloadedUrlQueue.remove(url)
            }

            override fun fail(message: String) {
                callback.fail(message)
                downloadedUrlQueue.remove(url)
            }

            override fun progress(total: Long, downloaded: Long) {
                callback.progress(total, downloaded)
            }

        }, threadNum)

        // A URL still in the queue is refused, so each URL downloads once at a time; it leaves the
        // queue when its task succeeds or fails.
        if (downloadedUrlQueue.contains(url)) {
            callback.fail("Downloading...")
            return
        }
        downloadedUrlQueue.add(url)
        AppExecutors.cpuIO.execute {
            downloadTask.start()
        }
    }
}
