/*
 * Compresses a cover image when it is larger than 10 KB, then uploads it and checks it in parallel
 * on the IO dispatcher, using the same path for both. It returns the upload result paired with the
 * check flag once both tasks finish.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.compress.Checker
import com.tencent.qshareanchor.utils.compress.ImageCompressHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CreateLiveViewModel.uploadAndCheck(imageUrl: String): Pair<String, Boolean> {
    return coroutineScope {
        val file = getImageCacheFile(MainApplication.instance)
        val path: String
        // Compress images larger than 10 KB before uploading; fall back to the original on failure
        if (Checker.SINGLE.needCompress(10 * 1024, imageUrl)) {
            // The cache file must be non-null here, or the !! throws before any upload starts.
            val compressed = ImageCompressHelper(imageUrl, file!!, false).compress()
            path = compressed?.absolutePath ?: imageUrl
        } else {
            path = imageUrl
        }
        val uploadTask = async(Dispatchers.IO) {
            uploadImageTask(path)
        }
        val checkTask = async(Dispatchers.IO) {
            checkPictureTask(path)
        }
        uploadTask.await() to checkTask.await()
    }

}
