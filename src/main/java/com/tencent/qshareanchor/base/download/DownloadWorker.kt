/*
 * Downloads one saved range into its offset in the shared target file and asks the server only for
 * the bytes that are still missing. Each read is reported to the task. When the run ends, whether
 * it worked or not, refresh stores the progress first, and only then is success or failure
 * reported.
 */
package com.tencent.qshareanchor.base.download

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.HttpManager
import java.io.InputStream
import java.io.RandomAccessFile
import okhttp3.Request

class DownloadWorker(
    private val job: DownloadJob,
    private val downloadTaskCallback: DownloadWorkerCallback
) : Runnable {

    private var downloadedSize: Long = job.downloadSize

    override fun run() {
        if (!job.check()) {
            // A negative size makes refresh delete the invalid row.
            refresh(job, -1)
            downloadTaskCallback.fail(job)
            return
        }

        if (job.downloadSize == job.size) {
            downloadTaskCallback.success(job)
            return
        }

        val request = Request.Builder()
            .url(job.url)
            .get()
            .header("range", "bytes=${job.start + job.downloadSize}-${job.start + job.size - 1}")
            .build()

        var randomAccessFile: RandomAccessFile? = null
        // Reported only after the progress is stored, so a retry from the callback resumes.
        var report = { downloadTaskCallback.fail(job) }

        try {
            HttpManager.INSTANCE.httpClient!!.newCall(request).execute().use {
                randomAccessFile = RandomAccessFile(getDownloadFile(job.url), "rw")
                randomAccessFile!!.seek(job.start + job.downloadSize)

                // Returning here still runs the finally block, which reports failure.
                val inputStream: InputStream = it.body()?.byteStream() ?: return

                val buffer = ByteArray(1024 * 4)
                var readSize = inputStream.read(buffer)
                while (readSize != -1) {
                    randomAccessFile!!.write(buffer, 0, readSize)
                    downloadedSize += readSize
                    downloadTaskCallback.progress(readSize, job)
                    readSize = inputStream.read(buffer)
                }

                // Only a range that reached its full length reports success; a stream that ends
                // early counts as failure.
                if (downloadedSize == job.size) {
                    report = { downloadTaskCallback.success(job) }
                }
            }
        } catch (e: Exception) {
            LogUtil.e("DownloadWorker ($job) ", e)
        } finally {
            randomAccessFile?.close()
            refresh(job, downloadedSize)
            report()
        }
    }
}
