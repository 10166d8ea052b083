/*
 * Asks the server, on the IO dispatcher, whether a plan's live session has finished, then passes
 * the inverted answer to the optional callback back in the caller's context.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.getApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkLiveBefinished(planId: Long, onSuccess: ((Boolean) -> Unit)?) {
    withContext(Dispatchers.IO) {
        HttpParams.Builder().param("planId", planId).buildBody().run {
            val result = getApiInterface().checkLiveBefinished(this)
            if (result.success) {
                result.data!!
            } else {
                // A failed response ends the call with this exception, so the callback never runs.
                throw ApiException(result.code, result.msg)
            }
        }
    }.let {
        // Inverted, so a true from the server becomes onSuccess(false).
        onSuccess?.invoke(!it)
    }
}
