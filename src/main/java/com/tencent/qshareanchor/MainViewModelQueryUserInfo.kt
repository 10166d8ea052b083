/*
 * Loads the logged-in anchor's profile and live plan list and publishes them to MainViewModel's
 * LiveData and list. It then sends the anchor's phone and the login saasId to checkQStore.
 * Failures of the first request show the no-network tip, log the code and message and call
 * onError. A success-false reply counts as a failure. onSuccess runs once the profile and its
 * parsed description are published. The checkQStore call starts only after the first request
 * succeeds.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.ApiErrorCallbackConfig
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCallError
import com.tencent.qshareanchor.network.safeApiCallSimpleCallback
import com.tencent.qshareanchor.utils.TipsToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取用户信息
 */
internal suspend fun MainViewModel.queryUserInfoRequest(onError: (() -> Unit)?, onSuccess: (() -> Unit)?) {
    val params = HttpParams.Builder()
        .param("anchorId", LoginManager.getLoginData().anchorId)
        .buildBody()

    val errorCallback = ApiErrorCallbackConfig().apply {
        onEachError = {
            TipsToast.showTips(R.string.loading_view_no_network_tip)
            LogUtil.e("获取主播信息的数据错误:" + it.code + " -- " + it.message)
            onError?.invoke()
            true
        }
    }.safeApiCallSimpleCallback()
    // Only the anchor info request is guarded; a failure ends the query here
    val response = try {
        val result = withContext(Dispatchers.IO) {
            getApiInterface().fetchAnchorInfo(params)
        }
        if (!result.success) throw ApiException(result.code, result.msg)
        result
    } catch (error: Throwable) {
        withContext(Dispatchers.Main) { safeApiCallError(error, errorCallback) }
        null
    } ?: return
    // data is asserted non-null here, outside the guarded block, so a missing payload does not
    // reach errorCallback.
    response.data!!.let {
        userInfoLiveData.value = it.anchorInfo
        val desc = parseDesc(it.anchorInfo)
        userDescLiveData.value = desc
        onSuccess?.invoke()
        // The plan list is replaced only when the response carries one. A null list keeps the
        // earlier data.
        it.liveInfoList?.let {  list ->
            homeLivePlanList.setNewData(list)
        }

        // A missing phone is saved as an empty string and is also sent that way to checkQStore.
        LoginManager.saveUserPhone(it.anchorInfo?.phone ?: "")

        val params = HttpParams.Builder()
            .param("phone", it.anchorInfo?.phone ?: "")
            .param("saasId", LoginManager.getLoginData().saasId)
            .buildBody()
        // This second request has no try, so its exceptions reach the caller. A success-false
        // result leaves userQStoreCheckResult unchanged.
        val checkQStoreResponse = withContext(Dispatchers.IO) {
            getApiInterface().checkQStore(params)
        }
        if (checkQStoreResponse.success) {
            userQStoreCheckResult.value = checkQStoreResponse.data
        }

    }
}
