/*
 * Loads one page of live push accounts for a plan into showAccountData and emits the total count
 * to the LiveData scope. The request runs on the IO dispatcher. Any failure, including an
 * unsuccessful response turned into ApiException, goes to safeApiCallError on Main. In that case
 * nothing is emitted.
 */
package com.tencent.qshareanchor.establish

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.establish.model.LivePushAccountData
import com.tencent.qshareanchor.establish.model.LiveQInfo
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.safeApiCallError
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateLiveViewModel.queryLivePushAccountPage(scope: LiveDataScope<Int>, pageIndex: Int, pageSize: Int, planId: Long) {
    // A failed load-more only toasts, so rows already shown stay visible. With nothing shown, the
    // error page is used instead.
    val errorCallback = object : IApiErrorCallback {
        override fun onNetworkError() {
            if (showAccountData.size > 0) {
                TipsToast.showTips(R.string.network_error)
            } else {
                showError("-1", CodeUtil.getStringFromResource(R.string.network_error))
            }
        }

        override fun onError(code: String, msg: String) {
            if (showAccountData.size > 0) {
                TipsToast.showTips(msg)
            } else {
                showError(code, msg)
            }
        }
    }

    val result = try {
        val response = withContext(Dispatchers.IO) {
            queryLivePushAccountInfo(pageIndex, pageSize, planId.toString())
        } as DataResponse<LiveQInfo?>
        if (response.success) {
            response
        } else {
            throw ApiException(response?.code, response?.msg)
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            safeApiCallError(t, errorCallback)
        }
        null
    }
    if (result != null) {
        // Page 1 is a refresh, so old rows are cleared before the new ones are added. More pages
        // are assumed when the page is full, e.g. 20 rows with pageSize 20, and a null list also
        // counts as full.
        if (pageIndex == 1) {
            showAccountData.clear()
            refreshSuccess(result.data!!.list?.let { it.size >= pageSize } ?: true)
        } else {
            loadMoreSuccess(result.data!!.list?.let { it.size >= pageSize } ?: true)
        }
        showAccountData.addAll(result.data!!.list ?: ArrayList<LivePushAccountData>())
        if (showAccountData.size == 0) {
            showEmpty()
        }
        // A null total emits 0.
        scope.emit(result.data!!.total ?: 0)
    }
}
