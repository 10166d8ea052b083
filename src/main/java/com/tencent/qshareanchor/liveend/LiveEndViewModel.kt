/*
 * Loads the end-of-broadcast data for a plan and the online-details and anchor Qid results, each
 * request bracketed by showLoading and then showSuccess or showError. fetchLiveEndData and
 * liveEndInfo call the same finish-data endpoint and both write into the shared liveEndLiveData.
 * fetchLiveEndData also polls and publishes the replay field to generatingStateLiveData. The other
 * two methods return a new LiveData per call, so each caller observes its own result.
 */
package com.tencent.qshareanchor.liveend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 直播结束页的viewModel
 */
class LiveEndViewModel : BaseViewModel() {

    //直播结束后数据
    val liveEndLiveData = MutableLiveData<LiveEndEntity>()

    //轮询获取的直播回放生成状态
    val generatingStateLiveData = MutableLiveData<Int>()

    /**
     * 获取直播结束后的数据,每30秒轮询一次直到状态为1或回放状态为-1
     */
    fun fetchLiveEndData(planId: Long) {
        viewModelScope.safeLaunch {
            showLoading(false)
            // Set only from a successful response, so a failed round never ends the polling by
            // itself.
            var isReplayFinished = false
            do {
                val dataMap =
                    HttpParams.Builder()
                        .param("planId", planId)
                        .buildBody()
                // On error, onEachError shows the error state and logs the code and message; a
                // null result skips the update below, and the loop waits and retries.
                val liveEntityResponse: DataResponse<LiveEndEntity>? = safeApiCallSimple({
                    onEachError = {
                        showError(it)
                        LogUtil.e("获取直播结束的数据错误:${it.code} -- ${it.message}")
                        true
                    }
                }) {
                    apiInterface.fetchLiveFinishData(dataMap)
                }
                // Runs every round, whatever the request's outcome.
                showSuccess()
                // 返回成功的处理
                if (liveEntityResponse != null) {
                    liveEndLiveData.value = liveEntityResponse.data
                    //更新状态值
                    generatingStateLiveData.value = liveEntityResponse.data!!.replay
                    // A replay value of -1 ends polling even though the state never reached 1.
                    isReplayFinished = liveEntityResponse.data!!.replay == -1
                }
                // Trace: replay 0 waits 30 s and requests again; replay 1 skips the wait and exits
                // the loop; replay -1 still waits 30 s because the value is not 1, then the loop
                // condition ends it.
                if (null == generatingStateLiveData.value || generatingStateLiveData.value != 1) {
                    delay(30000)
                }
            } while (generatingStateLiveData.value != 1 && !isReplayFinished)
        }
    }

    /**
     * 直播结束后的网络信息
     */
    fun liveEndInfo(planId: Long, onSuccess: ((LiveEndEntity) -> Unit)? = null) {
        // Loading is shown before the coroutine starts; the handler passed to safeLaunch turns any
        // thrown exception into a page state for showError.
        showLoading(false)
        viewModelScope.safeLaunch({
            showError(it.pageState())
        }) {
            // The request runs on the IO dispatcher, and the LiveData writes below happen back in
            // the launching context.
            val response = withContext(Dispatchers.IO) {
                val dataMap =
                    HttpParams.Builder()
                        .param("planId", planId)
                        .buildBody()
                apiInterface.fetchLiveFinishData(dataMap)
            }
            // A response that reports no success is rethrown as ApiException so it reaches the
            // same error handler as exceptions from the call itself.
            if (!response.success) {
                throw ApiException(response.code, response.msg)
            }
            showSuccess()
            // 返回直播间内容
            liveEndLiveData.value = response.data
            // The callback receives the same entity just stored in liveEndLiveData.
            onSuccess?.invoke(response.data!!)
        }
    }


    /**
     * 获取直播在线详情数据
     */
    fun searchLiveOnlineDetails(
        planId: Long,
        anchorId: Long
    ): LiveData<LiveOnlineDetailsEntity> {
        showLoading(false)
        // The builder block runs once the returned LiveData becomes active, so the request starts
        // only when it is observed, while loading is shown at call time.
        return liveData {
            // Failures here appear as toasts, not page state: network errors use a fixed string
            // and server errors show the server's message.
            val response = safeApiCall(object : IApiErrorCallback {
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }) {
                val dataMap =
                    HttpParams.Builder()
                        .param("planId", planId)
                        .param("anchorId", anchorId)
                        .buildBody()
                apiInterface.searchLiveOnlineDetails(dataMap)
            }
            showSuccess()
            // Nothing is emitted when the call yields null, so observers receive no value on
            // failure.
            response?.let {
                emit(it.data!!)
            }
        }
    }


    /**
     * 获取主播Qid信息
     */
    fun getLiveAnchorQid(planId: Long, anchorId: Long): LiveData<LiveAnchorQidEntity> {
        showLoading(false)
        // Follows the same flow as searchLiveOnlineDetails against the anchor Qid endpoint; each
        // call sends its own request once observed.
        return liveData {
            val response = safeApiCall(object : IApiErrorCallback {
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }

            }) {
                val dataMap =
                    HttpParams.Builder()
                        .param("planId", planId)
                        .param("anchorId", anchorId)
                        .buildBody()
                apiInterface.getAnchorQidRoomId(dataMap)
            }
            showSuccess()
            response?.let {
                emit(it.data!!)
            }
        }
    }

}
