/*
 * Drives a command-based prize activity: starting it, looking up the one in progress, cancelling
 * it and fetching its winners, each through an API call keyed by planId or activityId. Start,
 * query and cancel all write activityLiveData, so whichever finishes last decides what observers
 * see, with null meaning no activity. Start and cancel show loading and report failures to onFail
 * as readable text. They also throw an unsuccessful response as an ApiException, so it follows the
 * same onError path as a network fault. Result lookup fills obserList with winners and moves the
 * page to an empty, success or failure state.
 */
package com.tencent.qshareanchor.prize.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.network.ApiErrorCallbackConfig
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.command.model.CmdActUserEntity
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrizeStartViewModel : BaseViewModel() {
    /**
     * Set from start and query responses, and cleared to null after a successful cancel.
     */
    val activityLiveData = MutableLiveData<CmdActEntity?>()
    /**
     * Winners from the latest queryActivityResult call; each call clears it first.
     */
    val obserList = ObservableAdapterList<CmdActUserEntity>()

    /**
     * Each argument is sent under its own name in the request body. onSuccess gets the created
     * activity after it has been published to activityLiveData.
     */
    fun startCommandActivity(
            planId: Long,
            duration: Int,
            prize: String,
            num: Int,
            user: String,
            way: String,
            command: String,
            onSuccess: ((CmdActEntity) -> Unit)? = null,
            onFail: ((String) -> Unit)? = null
    ) {
        viewModelScope.safeLaunch(block = {
            showLoading()

            val responseEntity = withContext(Dispatchers.IO) {
                // The body is built and the request sent on Dispatchers.IO; withContext then
                // returns the response to the launching context.
                val param = HttpParams.Builder()
                        .param("planId", planId)
                        .param("duration", duration)
                        .param("prize", prize)
                        .param("num", num)
                        .param("user", user)
                        .param("way", way)
                        .param("command", command)
                        .buildBody()
                getApiInterface().startCommandActivity(param)
            }
            if (responseEntity.success) {
                showSuccess()
                // LiveData.value may only be set from the main thread, one reason this follows the
                // withContext block rather than sitting inside it.
                activityLiveData.value = responseEntity.data
                onSuccess?.invoke(responseEntity.data!!)
            } else {
                // Thrown so an unsuccessful response reaches onError below, where its msg becomes
                // the onFail text.
                throw ApiException(responseEntity.code, responseEntity.msg)
            }

        }, onError = {
            dismissLoading()
            if (it is NoNetWorkException || it is SocketTimeoutException) {
                // No-network and socket-timeout errors share one generic tip. Any other error uses
                // its own message, or the prize_commit_failure string when it has none.
                onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
            } else {
                val msg = it.message
                        ?: CodeUtil.getStringFromResource(R.string.prize_commit_failure)
                onFail?.invoke(msg)
            }
        })
    }

    fun queryCommandActivity(planId: Long) {
        viewModelScope.safeLaunch(block = {
            val param = HttpParams.Builder()
                    .param("planId", planId)
                    .buildBody()
            val errorAdapter: ApiErrorCallbackConfig.() -> Unit = {
                onEachError = { apiError ->
                    TipsToast.showTips(R.string.live_online_network_request_error_message)
                    LogUtil.e("查询抽奖活动错误:" + apiError.code + " -- " + apiError.message)
                    true
                }
            }
            // Errors are reported through errorAdapter; a failed call yields null
            val responseEntity = safeApiCallSimple(errorAdapter) {
                // Unlike start and cancel, this shows no loading state and takes no callbacks;
                // errors only produce the toast and log line from errorAdapter.
                getApiInterface().queryInProgressCommandActivity(param)
            }
            responseEntity?.run {
                // A successful response whose data is null clears activityLiveData, while a failed
                // call, which yields null, leaves it unchanged.
                activityLiveData.value = data
            }

        })
    }

    fun cancelCommandActivity(
            planId: Long,
            activityId: String,
            onSuccess: (() -> Unit)? = null,
            onFail: ((String) -> Unit)? = null
    ) {
        viewModelScope.safeLaunch(block = {
            showLoading()

            val responseEntity = withContext(Dispatchers.IO) {
                val param = HttpParams.Builder()
                        .param("planId", planId)
                        .param("activityId", activityId)
                        .buildBody()
                getApiInterface().cancelCommandActivity(param)
            }
            if (responseEntity.success) {
                showSuccess()
                // Null tells observers that no activity is in progress any more.
                activityLiveData.value = null
                onSuccess?.invoke()
            } else {
                throw ApiException(responseEntity.code, responseEntity.msg)
            }

        }, onError = {
            dismissLoading()
            if (it is NoNetWorkException || it is SocketTimeoutException) {
                onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
            } else {
                val msg = it.message
                        ?: CodeUtil.getStringFromResource(R.string.prize_commit_failure)
                onFail?.invoke(msg)
            }
        })
    }

    fun queryActivityResult(
            activityId: String
    ) {
        // Cleared before the request, so stale winners disappear even if the request later fails.
        obserList.clear()
        viewModelScope.safeLaunch(block = {
            val responseEntity = withContext(Dispatchers.IO) {
                val param = HttpParams.Builder()
                        .param("activityId", activityId)
                        .buildBody()
                getApiInterface().queryCommandActivityResult(param)
            }
            if (responseEntity.success) {
                val entity = responseEntity.data!!
                val users = entity.winLotteryUserList
                obserList.addAll(users)
                // For example, an empty winLotteryUserList leaves the just-cleared list empty, so
                // the empty page is shown instead of a success refresh.
                if (obserList.isEmpty()) {
                    showEmpty()
                } else {
                    refreshSuccess(false)
                }
            } else {
                throw ApiException(responseEntity.code, responseEntity.msg)
            }
        }, onError = {
            refreshFail(it.pageState())
        })
    }

}
