/*
 * Gets an upload ticket, then uploads the image with it, returning uploadImage's result.
 */
package com.tencent.qshareanchor.establish

//上传图片
internal suspend fun CreateLiveViewModel.uploadImageTask(path: String): String {
    val ticketModel = uploadAuth()
    return uploadImage(ticketModel, path)
}
