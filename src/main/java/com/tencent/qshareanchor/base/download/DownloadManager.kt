/*
 * Lets only one download per URL run at a time: enqueue records the URL, runs a DownloadTask on
 * the shared executor, and drops the URL when the task succeeds or fails, before calling the
 * caller's callback.
 */
package com.tencent.qshareanchor.base.download

import com.tencent.qshareanchor.base.utils.AppExecutors
import java.io.File

object DownloadManager {

    private val downloadedUrlQueue = arrayListOf<String>()

    fun enqueue(url: String, callback: DownloadCallback, threadNum: Int = 1) {
        val downloadTask = DownloadTask(url, object : DownloadCallback {

            override fun success(file: File) {
                synchronized(downloadedUrlQueue) { downloadedUrlQueue.remove(url) }
                callback.success(file)
            }

            override fun fail(message: String) {
                synchronized(downloadedUrlQueue) { downloadedUrlQueue.remove(url) }
                callback.fail(message)
            }

            override fun progress(total: Long, downloaded: Long) {
                callback.progress(total, downloaded)
            }

        }, threadNum)

        // The check and the add happen under one lock, so two concurrent calls for the same URL
        // cannot both start; the second call fails at once.
        if (!synchronized(downloadedUrlQueue) { !downloadedUrlQueue.contains(url) && downloadedUrlQueue.add(url) }) {
            callback.fail("Downloading...")
            return
        }
        AppExecutors.cpuIO.execute {
            downloadTask.start()
        }
    }
}
