/*
 * Loads the prize-award records for the logged-in anchor one page at a time, and submits batch
 * awards for selected records. page builds the request from the filter fields, calls the API on
 * the IO dispatcher, publishes the total and passes the list to a callback. loadData and nextPage
 * supply callbacks that reset or advance pageNo and update dataObserverable and the page state.
 * The filters are read again on every call, so set them before loadData so that later pages match
 * the first.
 */
package com.tencent.qshareanchor.act.record.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.record.model.ActBatchEntity
import com.tencent.qshareanchor.act.record.model.ActRecordEntity
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.loadMoreFail
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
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

/**
 * 发奖记录
 */
class ActRecordViewModel : BaseViewModel() {
    /**
     * The request includes activityType only when it is positive, so 0 means no type filter.
     */
    var activityType = 0
    var planId = 0L

    //按用户id查找
    var searchKey: String? = null
    private val PAGE_SIZE = 20
    /**
     * Holds the last page loaded successfully; only the success callbacks change it, so a failed
     * load-more retries the same page.
     */
    private var pageNo = 1
    val recordTotalLiveData = MutableLiveData<Int>()//发奖总数
    val dataObserverable = ObservableAdapterList<ActRecordEntity>()

    /**
     * 获取发奖记录
     * [pageNum] - 页码
     * [pageSize] - 页码大小
     */
    private fun page(
        pageNum: Int, pageSize: Int,
        onSuccess: ((List<ActRecordEntity>) -> Unit),
        onError: ((PageState.Error) -> Unit)
    ) {
        // Any failure, including the ApiException thrown below for an unsuccessful result, is
        // turned into a PageState.Error for the caller's onError.
        viewModelScope.safeLaunch({
            onError.invoke(it.pageState())
        }) {
            val result = withContext(Dispatchers.IO) {
                val http = HttpParams.Builder().apply {
                    param("pageNum", pageNum)
                    param("pageSize", pageSize)
                    param("anchorId", LoginManager.loginData.anchorId)
                    // A planId of 0 or less is sent as an empty string instead of being left out.
                    param("planId", if (planId > 0) planId else "")
                    param("uid", searchKey ?: "")
                    if (activityType > 0) {
                        param("activityType", activityType)
                    }
                }
                apiInterface.queryPrizeRecordList(http.buildBody())
            }
            if (!result.success) {
                LogUtil.e("获取发奖记录错误:" + result.code + " -- " + result.msg)
                throw ApiException(result.code, result.msg)
            } else {
                // After withContext the code is back on the viewModelScope dispatcher, so the
                // value is set directly; data is assumed non-null whenever success is true.
                recordTotalLiveData.value = result.data!!.total
                // A null list is treated as empty, which makes loadData show the empty state.
                onSuccess.invoke(result.data!!.rewardDetailDTOList ?: ArrayList())
            }
        }
    }

    fun loadData(withLoading: Boolean, onSuccess: (() -> Unit)? = null) {
        showLoading(withLoading)
        page(1, PAGE_SIZE, {
            pageNo = 1
            dataObserverable.setNewData(it)
            if (it.isEmpty()) {
                showEmpty()
            } else {
                // A full page means more may follow: with 20 records hasMore is true, with 13 it
                // is false.
                refreshSuccess(it.size >= PAGE_SIZE)
                onSuccess?.invoke()
            }
        }, {
            refreshFail(it)
        })
    }

    fun nextPage() {
        page(pageNo + 1, PAGE_SIZE, {
            // The same full-page rule applies; pageNo only advances here, after the next page
            // arrives.
            loadMoreSuccess(it.size >= PAGE_SIZE)
            pageNo++
            dataObserverable.addAll(it)
        }, {
            loadMoreFail(it)
        })
    }

    /**
     * 批量发奖
     * [ids]: 发奖记录id列表
     */
    fun batchAward(
        ids: List<String>,
        onSuccess: ((ActBatchEntity) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null
    ) {
        viewModelScope.safeLaunch({
            dismissLoading()
            // Network and timeout errors give the generic network tip; other errors pass their
            // message, or the commit-failure text when there is none.
            if (it is NoNetWorkException || it is SocketTimeoutException) {
                onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
            } else {
                onFail?.invoke(it.message ?: CodeUtil.getStringFromResource(R.string.prize_record_commit_failure))
            }
        }) {
            // Loading is shown inside the launched block, so the error handler above can dismiss
            // it.
            showLoading()
            val result = withContext(Dispatchers.IO) {
                apiInterface.batchAward(
                    HttpParams.Builder()
                        .param("recordIdList", ids)
                        .param("anchorId", LoginManager.loginData.anchorId)
                        .buildBody()
                )
            }
            if (!result.success) {
                throw ApiException(result.code, result.msg)
            }
            showSuccess()
            onSuccess?.invoke(result.data!!)
        }
    }
}
