/*
 * Fetches the logged-in anchor's activity plans page by page and exposes them as an observable
 * list plus a total-count LiveData. Both public loaders go through one private request method.
 * That method builds the filter body from the mutable search fields, runs the call on the IO
 * dispatcher and passes the returned list to a success callback. A full reload resets the page
 * counter and replaces the list, while nextPage appends and advances the counter. Filter fields
 * should be set before calling loadData.
 */
package com.tencent.qshareanchor.act.record.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import com.tencent.qshareanchor.act.record.model.ActPlanEntity
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.loadMoreFail
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取活动列表 viewModel
 */
class ActPlansViewModel : BaseViewModel() {

    private val PAGE_SIZE = 20

    /**
     * Last page loaded successfully; it only changes inside success callbacks, so a failed
     * next-page request is retried with the same number.
     */
    private var pageNo = 1

    val dataObserverable = ObservableAdapterList<ActPlanEntity>()

    var searchKey: String? = null
    var activityType: Int = 0   // 传0不按类型查询
    var currentMonth = 0
    var currentYear = 0
    val planTotalLiveData = MutableLiveData<Int>()  // 计划总数

    /**
     * 获取计划列表
     * @param pageNum 页码
     * @param pageSize 	每页条数
     * @param onSuccess 成功回调
     * @param onError 失败回调
     */
    private fun page(
        pageNum: Int,
        pageSize: Int,
        onSuccess: (MutableList<ActPlanEntity>) -> Unit,
        onError: (PageState.Error) -> Unit
    ) {
        viewModelScope.safeLaunch({ onError(it.pageState()) }) {
            val data = withContext(Dispatchers.IO) {
                val builder = HttpParams.Builder()
                    .param("pageNum", pageNum)
                    .param("pageSize", pageSize)
                    .param("anchorId", LoginManager.loginData.anchorId)
                    .param("planTitle", searchKey ?: "")
                // A type of 0 or below leaves the filter out of the request.
                if (activityType > 0) {
                    builder.param("activityType", activityType)
                }
                // Month and year are sent only as a pair; if either is 0, neither is sent.
                if (currentMonth != 0 && currentYear != 0) {
                    builder.param("month", currentMonth)
                    builder.param("year", currentYear)
                }
                apiInterface.queryRewardPlans(builder.buildBody())
            }

            // A failed response is thrown as ApiException so the safeLaunch error handler converts
            // it into a PageState.Error for onError.
            if (!data.success) {
                LogUtil.e("获取直播计划错误:${data.code} -- ${data.msg}")
                throw ApiException(data.code, data.msg)
            }

            planTotalLiveData.value = data.data!!.total
            // A null record list is treated as an empty page.
            val list = data.data!!.recordList ?: mutableListOf()
            onSuccess(list)
        }
    }

    /**
     * 加载计划列表
     * @param isShowLoading 是否显示页面整体加载
     * @param onSuccess 成功回调 如果没有数据不会调用
     */
    fun loadData(isShowLoading: Boolean, onSuccess: (() -> Unit)? = null) {
        showLoading(isShowLoading)
        page(1, PAGE_SIZE, onSuccess = {
            pageNo = 1
            dataObserverable.setNewData(it)
            if (it.isEmpty()) {
                showEmpty()
            } else {
                // A full page (20 of 20) reports that more may follow; 19 items reports the end.
                refreshSuccess(it.size >= PAGE_SIZE)
                onSuccess?.invoke()
            }
        }, onError = {
            refreshFail(it)
        })
    }

    /**
     * 加载计划列表下一页
     */
    fun nextPage() {
        // Asks for pageNo + 1, but pageNo itself is advanced only on success.
        page(pageNo + 1, PAGE_SIZE, onSuccess = {
            loadMoreSuccess(it.size >= PAGE_SIZE)
            pageNo++
            dataObserverable.addAll(it)
        }, onError = {
            loadMoreFail(it)
        })
    }
}
