/*
 * Helpers for the download package: a HEAD request reads a URL's Content-Length, saved ranges are
 * looked up by URL, and the local file and its name come from the URL. The file is given its full
 * length before any worker writes into it.
 */
package com.tencent.qshareanchor.base.download

import android.os.Environment
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.HttpManager
import com.tencent.qshareanchor.base.storage.getExternalPrivateFile
import java.io.File
import java.io.RandomAccessFile
import okhttp3.Request
import okhttp3.Response

fun getRemoteFileLength(url: String): Long {
    val request = Request.Builder()
        .url(url)
        .head()
        .build()
    return try {
        HttpManager.INSTANCE.httpClient?.newCall(request)?.execute().use {
            // A missing response, a missing header or a value that will not parse all give -1,
            // which callers treat as failure.
            it?.headersContentLength() ?: -1
        }
    } catch (e: Exception) {
        LogUtil.e("getRemoteFileLength ERROR", e)
        -1
    }
}

private fun Response.headersContentLength(): Long {
    return headers()["Content-Length"]?.toLongOrDefault(-1) ?: -1
}

private fun String.toLongOrDefault(default: Long): Long {
    return try {
        toLong()
    } catch (e: NumberFormatException) {
        default
    }
}

fun getDownloadJobsByUrl(url: String): List<DownloadJob> {
    return getDownloadDb().downloadJobDao().findJobsByUrl(url)
}

fun getDownloadFile(url: String): File {
    // !! throws if the external private location comes back null.
    return getExternalPrivateFile(getDownloadFileName(url), Environment.DIRECTORY_DOWNLOADS)!!
}

fun getDownloadFileName(url: String): String {
    // The name joins the hash strings of the URL's two halves and the extension of the last path
    // segment, if it has one.
    val half = url.length / 2
    val lastSegment = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
    val suffix = if (lastSegment.contains('.')) lastSegment.substring(lastSegment.lastIndexOf('.')) else ""
    // The same URL always gives the same name, so a resumed download reopens the file it wrote
    // before.
    return url.substring(0, half).hashCode().toString() + url.substring(half).hashCode() + suffix
}

fun initTargetFile(file: File, fileLength: Long): RandomAccessFile {
    val randomAccessFile = RandomAccessFile(file, "rw")
    // set file size to fileLength
    randomAccessFile.setLength(fileLength)
    randomAccessFile.close()
    return randomAccessFile
}
