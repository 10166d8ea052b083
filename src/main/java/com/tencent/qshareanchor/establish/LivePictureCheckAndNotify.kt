/*
 * Shows loading, runs the picture check and upload on the IO dispatcher, hides loading, then hands
 * the checked URL to the optional callback.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.showLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateLiveViewModel.livePictureCheckAndNotify(
    imageUrl: String,
    onSuccess: ((url: String) -> Unit)?
) {
    showLoading()
    val url = withContext(Dispatchers.IO) {
        checkLivePictureData(imageUrl)
    }
    dismissLoading()
    onSuccess?.invoke(url)
}
