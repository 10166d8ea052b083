/*
 * Decodes the image file, Base64-encodes it and posts it for a picture check. It returns true when
 * the check's code is 1 and false when the request fails.
 */
package com.tencent.qshareanchor.establish

import android.graphics.BitmapFactory
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.apiInterface

//图片审核
internal suspend fun CreateLiveViewModel.checkPictureTask(path: String): Boolean {
    val bitmap = BitmapFactory.decodeFile(path)
    val fileContent = bitmapToBase64(bitmap)
    val params = HttpParams.Builder().param("fileContent",fileContent).buildBody()

    val response = apiInterface.createLivePictrueCheck(params)
    if (response.success) {
        // Any other code throws instead of returning false, so callers must catch ApiException.
        if (response.data!!.code == 1) {
            return true
        } else {
            throw ApiException("-1", "error message")
        }
    } else {
        return false
    }
}
