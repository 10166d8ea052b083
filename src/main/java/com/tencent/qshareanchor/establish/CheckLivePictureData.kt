/*
 * Prepares a local picture for a live room: it compresses the picture when Checker says so,
 * uploads it with a fresh upload auth, and asks the server to check the uploaded URL. The URL is
 * returned only when that check passes, and every other outcome ends in an ApiException.
 */
package com.tencent.qshareanchor.establish

import android.app.Application
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.establish.model.LivePictrueCheck
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.compress.Checker
import com.tencent.qshareanchor.utils.compress.ImageCompressHelper

internal suspend fun CreateLiveViewModel.checkLivePictureData(
    localMediaPath: String
): String {
    val app: Application = MainApplication.instance
    val diskCacheDir = getImageCacheFile(app)
    val needCompress = Checker.SINGLE.needCompress(1024 * 10, localMediaPath)
    // If compression yields no file, the original path is uploaded instead.
    val uploadPath = if (needCompress) {
        val compressedFile = ImageCompressHelper(localMediaPath, diskCacheDir!!, false).compress()
        compressedFile?.absolutePath ?: localMediaPath
    } else {
        localMediaPath
    }

    val auth = uploadAuth()
    val imageUrl = uploadImage(auth, uploadPath)

    val result = apiInterface.createLivePictrueCheck(
        HttpParams.Builder().param("url", imageUrl).buildBody()
    )
    if (result.success) {
        // A successful call whose check code is anything other than 1 still fails, with code "-1".
        if ((result.data as LivePictrueCheck).code == 1) {
            return imageUrl
        } else {
            throw ApiException("-1", "error message")
        }
    } else {
        throw ApiException(result.code, result.msg)
    }
}
