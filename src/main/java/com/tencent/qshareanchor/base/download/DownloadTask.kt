/*
 * Splits one URL's download into ranges, runs a DownloadWorker for each range on this task's own
 * fixed pool, and merges the workers' callbacks into one result. start must run first: it loads
 * saved ranges or creates new ones, sums their sizes for progress, then submits them. The
 * callbacks are synchronized because workers call them from several threads.
 */
package com.tencent.qshareanchor.base.download

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownloadTask(
    private val url: String,
    private val callback: DownloadCallback,
    private val threadNum: Int = 1
) : DownloadWorkerCallback {

    private val threadPoolExecutor: ExecutorService = Executors.newFixedThreadPool(threadNum)
    private val downloadJobs = mutableListOf<DownloadJob>()

    private var fileSize = 0L
    private var downloadSize = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DownloadTask
        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    internal fun start() {
        initDownloadJobs()
        initSize()
        downloadJobs.forEach {
            val requestHandler = DownloadWorker(it, this)
            threadPoolExecutor.submit(requestHandler)
        }
        // shutdown lets the submitted workers finish and only stops the pool from accepting new
        // tasks.
        threadPoolExecutor.shutdown()
    }

    private fun initDownloadJobs() {
        val jobs = getDownloadJobsByUrl(url)
        if (jobs.isEmpty()) {
            val fileLength = getRemoteFileLength(url)
            if (fileLength < 0) {
                callback.fail("Failure.")
                return
            }
            initTargetFile(getDownloadFile(url), fileLength)
            for (i in 0 until threadNum) {
                // Example: 10 bytes over 3 threads gives starts 0, 3 and 6 with lengths 3, 3 and
                // 4, because the last range also takes the remainder.
                val startIndex = i * (fileLength / threadNum)
                val endIndex = if (i == threadNum - 1) fileLength - startIndex else fileLength / threadNum
                downloadJobs.add(DownloadJob(url, endIndex, startIndex, 0L))
            }
        } else {
            downloadJobs.addAll(jobs)
        }
    }

    private fun initSize() {
        downloadJobs.forEach {
            fileSize += it.size
            downloadSize += it.downloadSize
        }
    }

    @Synchronized
    override fun fail(downloadJob: DownloadJob) {
        // The first failure clears the list, so later failures do not reach the outer callback
        // again.
        if (downloadJobs.isEmpty()) {
            return
        }
        downloadJobs.clear()
        callback.fail("Failure.")
    }

    @Synchronized
    override fun success(downloadJob: DownloadJob) {
        downloadJobs.remove(downloadJob)
        if (downloadJobs.isEmpty()) {
            callback.success(getDownloadFile(url))
        }
    }

    @Synchronized
    override fun progress(realReadSize: Int, downloadJob: DownloadJob) {
        downloadSize += realReadSize
        callback.progress(fileSize, downloadSize)
    }
}
