/*
 * Drives a screen that manages an anchor's live plans. loadData first fetches the anchor profile
 * and today's live list, stores both, and then loads page 1 of the anchor's live entries into
 * obserList, which nextPage extends. checkLiving and hasVerified read that stored state, so they
 * need a successful loadData first, or the lateinit fields throw. The other calls cancel a plan,
 * check whether a plan has finished being created, or wrap a single request in a LiveData that
 * emits once.
 */
package com.tencent.qshareanchor.control.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity
import com.tencent.qshareanchor.model.AnchorInfo
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.model.LiveInfo
import com.tencent.qshareanchor.model.LiveList
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.loadMoreFail
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LiveManagerViewModel : BaseViewModel() {
    /**
     * Sent with the paging and profile requests, and 0 until a caller sets it.
     */
    var anchorId = 0L
    private lateinit var anchorInfo: AnchorInfo
    private lateinit var todayLivingList: List<LiveInfo>
    val obserList = ObservableAdapterList<LiveEntity>()

    private val PAGE_SIZE = 6
    /**
     * Holds the last page that loaded successfully. Refresh resets it to 1 and only a successful
     * nextPage increments it, so a failed next page is retried with the same number. For example,
     * after a refresh it is 1, nextPage asks for page 2, and it becomes 2 on success.
     */
    private var mCurrentPageIndex = 1

    fun page(
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (list: List<LiveEntity>) -> Unit,
        onError: (error: PageState.Error) -> Unit
    ) {
        // Failures are handed to onError after pageState() turns them into a PageState.Error.
        viewModelScope.safeLaunch(onError = {
            onError(it.pageState())
        }) {
            val result = withContext(Dispatchers.IO) {
                apiInterface.listLive(
                    HttpParams.Builder().param("pageNum", pageNumber)
                        .param("pageSize", pageSize)
                        .param("anchorId", anchorId)
                        .param("type", 1)
                        .buildBody()
                )
            }
            // A non-success response is thrown as an ApiException, so it takes the same onError
            // path as a network failure.
            if (result.success) {
                onSuccess.invoke((result.data as LiveList).videoList)
            } else {
                throw ApiException(result.code, result.msg)
            }
        }
    }

    fun hasVerified():Boolean{
        return anchorInfo.anchorVerified
    }

    /** 检查是否可以开播 */
    fun checkLiving(planId:Long): Boolean {
        // Only entries that are living and have no assistant flag count as blocking a new
        // broadcast.
        val livingList = todayLivingList.filter {
            it.isLiving() && !it.hasAssistantFlag()
        }
        //没有正在直播的直播间
        if (livingList.isEmpty())
            return true
        //有正在直播的直播间，但是当前操作的直播是正在创建中的
        if (livingList.filter { it.planId == planId }.isNotEmpty())
            // Starting is allowed when one of the living rooms is the plan being acted on.
            return true
        return false
    }
    fun loadData(enableLoading:Boolean,
                 onSuccess: (list: List<LiveEntity>) -> Unit) {
        // Whether a loading indicator shows depends on the caller's flag.
        showLoading(enableLoading)
        viewModelScope.safeLaunch(
            onError = {
                refreshFail(it.pageState())
            }
        ) {
            // The profile request is awaited before paging starts, so page 1 only begins once
            // anchorInfo and todayLivingList are set. A null liveInfoList is stored as an empty
            // list.
            val dataLiving = async(Dispatchers.IO) {
                val it = apiInterface.fetchAnchorInfo(HttpParams.Builder()
                                                                  .param("anchorId", anchorId)
                                                                  .buildBody())
                if (it.success) {
                    anchorInfo = it.data!!.anchorInfo
                    it.data!!.liveInfoList ?: emptyList()
                } else {
                    throw ApiException(it.code,it.msg)
                }
            }
            todayLivingList = dataLiving.await()
            // A full page signals that more may follow. With PAGE_SIZE 6, six items pass true and
            // four pass false. On success the list is cleared and refilled instead of appended.
            page(1,PAGE_SIZE,{ list ->
                mCurrentPageIndex = 1
                refreshSuccess(list.size >= PAGE_SIZE)
                obserList.clear()
                obserList.addAll(list)
                onSuccess(list)
            }, { refreshFail(it) })
        }
    }

    fun nextPage(){
        page(
            mCurrentPageIndex + 1,
            PAGE_SIZE,
            {list ->
                loadMoreSuccess(list.size >= PAGE_SIZE)
                // The index moves forward only after a successful load.
                mCurrentPageIndex++
                obserList.addAll(list)
            },
            this::loadMoreFail)
    }

    fun cancelLivePlan(live: LiveEntity) {
        viewModelScope.safeLaunch(onError = {
            dismissLoading()
        }) {
            // Loading starts inside the coroutine, and any failure dismisses it through onError.
            showLoading()
            val result = withContext(Dispatchers.IO){
                apiInterface.fetchLiveOnlineData(
                    HttpParams.Builder()
                        .param("op",5)
                        .param("planId",live.planId)
                        .buildBody())
            }
            if (result.success){
                // The entry leaves the list only after the server confirms the cancellation.
                obserList.remove(live)
                showSuccess()
            } else {
                throw ApiException(result.code,result.msg)
            }
        }
    }

    fun checkLiveState(planId:String, onSuccess: () -> Unit){
        viewModelScope.safeLaunch(onError = {
            TipsToast.showTips(R.string.home_live_tips)
        }) {
            val result = withContext(Dispatchers.IO) {
                apiInterface.checkLiveCreateComplete(
                        HttpParams.Builder().param("planId",planId)
                        .buildBody())
            }
            if (result.success) {
                // True means creation is complete. False, a failed response or a thrown error all
                // show the same tip.
                if (result.data as Boolean){
                    onSuccess()
                } else {
                    TipsToast.showTips(R.string.home_live_tips)
                }
            } else {
                throw ApiException(result.code, result.msg)
            }
        }
    }

    /**
     * 查询online直播间信息
     */
    fun searchLiveOnlineDetails(
            planId: Long,
    ): LiveData<LiveOnlineDetailsEntity> = liveData {
        // Errors are reported as toasts by the callback. When the response comes back null,
        // nothing is emitted, yet showSuccess has already run.
        showLoading()
        val errorCallback = object : IApiErrorCallback {
            override fun onNetworkError() {
                TipsToast.showTips(R.string.network_error)
            }

            override fun onError(code: String, msg: String) {
                TipsToast.showTips(msg)
            }
        }

        val response = safeApiCall(errorCallback) {
            apiInterface.searchLiveOnlineDetails(
                    HttpParams.Builder().param("planId", planId).buildBody()
            )
        }

        showSuccess()
        response?.let { emit(it.data!!) }
    }

    fun getLiveAnchorQid(
        planId: Long,
        anchorId: Long
    ): LiveData<LiveAnchorQidEntity> = liveData {
        // Follows the same pattern as searchLiveOnlineDetails, but passes false to showLoading.
        showLoading(false)
        val errorCallback = object : IApiErrorCallback {
            override fun onNetworkError() {
                TipsToast.showTips(R.string.network_error)
            }

            override fun onError(code: String, msg: String) {
                TipsToast.showTips(msg)
            }
        }

        val response = safeApiCall(errorCallback) {
            apiInterface.getAnchorQidRoomId(
                    HttpParams.Builder().param("planId", planId)
                            .param("anchorId",anchorId)
                            .buildBody()
            )
        }

        showSuccess()
        response?.let { emit(it.data!!) }
    }
}
