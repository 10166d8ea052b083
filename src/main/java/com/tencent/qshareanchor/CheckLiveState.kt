/*
 * Asks the server, on the IO dispatcher, whether a plan's live room has been fully created, then
 * back in the caller's context either runs the optional callback or shows the live tip toast.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.utils.TipsToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkLiveState(planId: String, onSuccess: (() -> Unit)?) {

    withContext(Dispatchers.IO) {
        HttpParams.Builder().param("planId", planId).buildBody().run {
            val result = getApiInterface().checkLiveCreateComplete(this)
            if (result.success) {
                result.data!!
            } else {
                // Unlike a false result, a failed response shows no tip here; it is thrown to the
                // caller.
                throw ApiException(result.code, result.msg)
            }
        }
    }.let {
        if (it) {
            onSuccess?.invoke()
        } else {
            TipsToast.showTips(R.string.home_live_tips)
        }
    }
}
