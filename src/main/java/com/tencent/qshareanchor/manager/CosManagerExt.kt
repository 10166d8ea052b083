/*
 * Turns the callback-based CosManager.uploadImage into a suspend function. The coroutine resumes
 * with the uploaded object's access URL on success, or throws the client or service exception on
 * failure. Cancelling the coroutine cancels the upload task. A null model throws before any task
 * is created.
 */
package com.tencent.qshareanchor.manager

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.qshareanchor.model.CosTicketModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun cosUpload(model: CosTicketModel?, distPath: String, strPath: String): String {
    return suspendCancellableCoroutine {cor ->
        val uploadTask = CosManager.uploadImage(
            strPath,
            distPath,
            model,
            resultListener = object : CosXmlResultListener{
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    cor.resume(result!!.accessUrl)
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    exception: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // CosXmlClientException 指本地异常，如 IOException、UnknowHostException等
                    // CosXmlServiceException 指服务端异常，如当上传文件的权限不足时，
                    cor.resumeWithException(exception ?: serviceException!!)
                }
            }
        )

        // 取消上传
        cor.invokeOnCancellation {
            // Cancelling the calling coroutine stops the transfer too, rather than leaving it
            // running with no caller waiting for the result.
            uploadTask.cancel()
        }
    }
}
