/*
 * Loads a live plan's details and an anchor's room identifier for the screen shown after a live
 * session is created, showing a loading state around each request. loadData fetches on the IO
 * dispatcher, caches the live entity in info and passes it to an optional callback.
 * getLiveAnchorQid returns LiveData that emits the response data once, with failures shown as
 * toasts.
 */
package com.tencent.qshareanchor.establish.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateLiveSuccessViewModel : BaseViewModel() {
    /**
     * Set only after loadData succeeds, so it stays null before that or after a failed request.
     */
    var info: LiveEntity? = null

    fun loadData(
        planId: String,
        onSuccess: ((info: LiveEntity) -> Unit)? = null
    ) {
        viewModelScope.safeLaunch({
            dismissLoading()
        }) {
            showLoading()
            val liveInfo = withContext(Dispatchers.IO) {
                val params = HttpParams.Builder()
                    .param("planId", planId)
                    .buildBody()
                val result =
                    apiInterface.searchLiveOnlineDetails(params)
                val entity = result.data
                // A failed response is thrown as an ApiException out of withContext, so info is
                // not set and onSuccess is not called.
                if (!result.success) {
                    throw ApiException(result.code, result.msg)
                }
                // The data is dereferenced only after the success check, so a successful result
                // whose data is null throws here.
                return@withContext entity!!.live
            }
            dismissLoading()
            this@CreateLiveSuccessViewModel.info = liveInfo
            onSuccess?.invoke(liveInfo)
        }
    }

    fun getLiveAnchorQid(planId: Long, anchorId: Long): LiveData<LiveAnchorQidEntity> {
        // Loading is shown as soon as this is called, but the request runs only once something
        // observes the returned LiveData.
        showLoading(false)
        return liveData {
            val errorCallback = object : IApiErrorCallback {
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }
            // Null when the request failed; the error has already been reported through the callback
            val result = safeApiCall(errorCallback) {
                val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("anchorId", anchorId)
                    .buildBody()
                apiInterface.getAnchorQidRoomId(params)
            }
            // Runs whether or not the request succeeded, so the loading state ends even when
            // nothing is emitted.
            showSuccess()
            result?.let {
                emit(it.data!!)
            }
        }
    }
}
