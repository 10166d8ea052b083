/*
 * Loads the live-stream statistics screens and turns the server data into observable state: a
 * paged list of live plans, a period summary, the detail of one plan and PK final rankings.
 * Requests go through apiInterface, either on Dispatchers.IO inside viewModelScope.safeLaunch or
 * through safeApiCall inside a liveData builder. Results land in ObservableAdapterList,
 * ObservableField or LiveData fields, while showLoading, showSuccess and showError drive the page
 * state. Paging is shared between loadMonthLiveTotal and nextMonthLiveTotal through
 * mCurrentPageIndex. Rankings are cached per category for later calls.
 */
package com.tencent.qshareanchor.statistical.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.statistical.data.StatisticalRepository
import com.tencent.qshareanchor.statistical.model.LiveDataSummaryModel
import com.tencent.qshareanchor.statistical.model.LivePlan
import com.tencent.qshareanchor.statistical.model.LiveSingleDataStatisticalModel
import com.tencent.qshareanchor.statistical.model.Ranking
import com.tencent.qshareanchor.statistical.model.SingLivePlanDetailModel
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.loadMoreFail
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The detail lists are updated by index, so liveDataTotalList needs at least 2 items and
 * liveDataList at least 10 before singLivePlanDetail succeeds. Otherwise the index access throws.
 */
class StatisticalViewModel : BaseViewModel() {
    /**
     * Rows of the plan list. A head load replaces them and nextMonthLiveTotal appends to them.
     */
    val obserList= ObservableAdapterList<LivePlan>()
    var summaryData= ObservableField<LiveDataSummaryModel>()
    /**
     * A page counts as full at 20 rows. The full-or-not flag goes to refreshSuccess and
     * loadMoreSuccess: 20 rows gives true, 7 gives false.
     */
    private val PAGE_SIZE = 20
    /**
     * Last page loaded with success. It is changed only in success callbacks, so a failed
     * load-more asks for the same page again next time.
     */
    private var mCurrentPageIndex = 1
    /**
     * Read once when the view model is built and used only by singLivePlanDetail.
     * getMonthLiveTotal reads the login data again on each call, and the other methods take the id
     * as an argument.
     */
    var anchorId=LoginManager.getLoginData().anchorId
    val liveDataTotalList= ObservableAdapterList<LiveSingleDataStatisticalModel>()
    val liveDataList= ObservableAdapterList<LiveSingleDataStatisticalModel>()
    val playbacDatalList= ObservableAdapterList<LiveSingleDataStatisticalModel>()
    val showPkRankList = MutableLiveData<List<Ranking>>()
    /*保存已加载的排行条目*/
    private val popularRankList = arrayListOf<Ranking>()
    /**
     * There is one cache per rankCategory value 1, 2 and 3. An empty list means it was not
     * fetched, so a category whose result was null or empty is requested again each time.
     */
    private val newFansRankList = arrayListOf<Ranking>()
    private val interActiveRankList = arrayListOf<Ranking>()
    /*当前页面显示的是什么排行*/
    val showPkRankType = MutableLiveData<Int>()

    /**
     * Emits whatever the repository holds at the time the LiveData first becomes active. It makes
     * no network call here.
     */
    fun getHoursRankingData(): LiveData<ArrayList<Ranking>> = liveData {
        emit(StatisticalRepository.INSTANCE.hoursRankingData)
    }
    /**
     * plan list
     */
    private fun getMonthLiveTotal(
        pageNum: Int,
        endDate: String,
        startDate: String,
        onSuccess: (data: List<LivePlan>) -> Unit,
        onError: (error: PageState.Error) -> Unit
    ) =
        viewModelScope.safeLaunch({
            // Failures inside the block come here, are converted to PageState.Error and passed to
            // the caller's onError.
            onError(it.pageState())
        }) {
            // The request runs on the IO dispatcher, and the callbacks run after withContext
            // returns, back on the scope's dispatcher.
            val response = withContext(Dispatchers.IO) {
                apiInterface.livePlanStatList(
                    HttpParams.Builder().param("pageNum", pageNum)
                        .param("pageSize", PAGE_SIZE)
                        .param("anchorId", LoginManager.getLoginData().anchorId)
                        .param("endDate", endDate)
                        .param("startDate", startDate)
                        .buildBody()
                )
            }
            // A response that is not a success is thrown as ApiException, so it takes the same
            // error path as a network failure.
            if (response.success) onSuccess(response.data!!.livePlanList)
            else throw ApiException(response.code, response.msg)
        }

    /**
     * isHeadRefresh decides how a failure is shown: as a failed pull-to-refresh, or as a full-page
     * error.
     */
    fun loadMonthLiveTotal(isHeadRefresh: Boolean, startDate: String,endDate: String) {
        showLoading(isHeadRefresh)
        // Arguments are passed as endDate then startDate to match getMonthLiveTotal's parameter
        // order.
        getMonthLiveTotal(1,endDate,startDate, { relationPlanList ->
            mCurrentPageIndex = 1
            refreshSuccess(relationPlanList.size >= PAGE_SIZE)
            obserList.clear()
            obserList.addAll(relationPlanList)
            // Checked after the list is replaced, so an empty first page shows the empty state
            // after refreshSuccess.
            if (obserList.isEmpty()) {
                showEmpty()
            }
        }, { error ->
            if (isHeadRefresh) {
                refreshFail(error)
            } else {
                showError(error)
            }
        })
    }

    /**
     * Asks for the page after the last loaded one: after pages 1 and 2 it asks for 3. The index
     * moves to 3 only when that page arrives.
     */
    fun nextMonthLiveTotal(startDate: String,endDate: String) {
        getMonthLiveTotal(mCurrentPageIndex+1,endDate,startDate, { relationPlanList ->
            mCurrentPageIndex += 1
            obserList.addAll(relationPlanList)
            loadMoreSuccess(relationPlanList.size >= PAGE_SIZE)
        }, { error ->
            loadMoreFail(error)
        })
    }

    /**
     * summary data
     */
    fun liveDataSummary(anchorId:String,startDate:String,endDate:String): LiveData<LiveDataSummaryModel> =
        liveData {
            // The callback object shows a toast for network errors and for server errors. The
            // branches below also set the page state.
            val response = safeApiCall(object : IApiErrorCallback {
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }) {
                apiInterface.liveDataSummary(
                    HttpParams.Builder().param("anchorId", anchorId)
                        .param("endDate", endDate)
                        .param("startDate", startDate)
                        .buildBody()
                )
            }
            // A null response is shown as a page error with an empty code and the no-network text.
            if (response == null) {
                showError("", CodeUtil.getStringFromResource(R.string.loading_view_no_network_tip))
            } else {
                if (!response.success) {
                    showError(response.code, response.msg)
                } else {
                    // The same data is emitted to the observer and stored in summaryData for data
                    // binding.
                    emit(response.data!!)
                    summaryData.set(response.data)
                    showSuccess()
                }
            }
        }

    //    直播详情-统计数据
    fun singLivePlanDetail(planId:String,qid:String): LiveData<SingLivePlanDetailModel> {
        // Loading is shown at once, before the liveData block starts, which happens only when the
        // result is observed.
        showLoading(false)
        return liveData {
            val response = safeApiCall(object : IApiErrorCallback {
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }) {
                apiInterface.singLivePlanDetail(
                    HttpParams.Builder().param("anchorId", anchorId)
                        .param("planId", planId)
                        .param("qid", qid)
                        .buildBody()
                )
            }
            if (response == null) {
                showError("", CodeUtil.getStringFromResource(R.string.loading_view_no_network_tip))
            } else {
                if (!response.success) {
                    showError(response.code, response.msg)
                } else {
                    // Emits the detail first, then writes its values into the two prebuilt stat
                    // lists.
                    emit(response.data!!)
//                    数据汇总
                    updateLiveDataTotal(response.data!!)
//                    实时统计
                    updateLiveData(response.data!!)
                    showSuccess()
                }
            }
        }
    }

    /*获取最终排名*/
    fun getPKRankData(pkId: String, rankCategory: Int, anchorId: String) {
        // The type is set first, so the UI switches tabs even when the list comes from a cache.
        showPkRankType.value = rankCategory
        // A cached category is published without a request.
        if(rankCategory == 1 && popularRankList.isNotEmpty()){
            showPkRankList.value = popularRankList
            return
        }
        if(rankCategory == 2 && newFansRankList.isNotEmpty()){
            showPkRankList.value = newFansRankList
            return
        }
        if(rankCategory == 3 && interActiveRankList.isNotEmpty()) {
            showPkRankList.value = interActiveRankList
            return
        }
        // No error handler is passed here, unlike getMonthLiveTotal.
        viewModelScope.safeLaunch {
            showLoading()
            val response = withContext(Dispatchers.IO) {
                // Only the first page of up to 100 entries is requested, and no later page is
                // fetched.
                apiInterface.fetchFinalRankData(HttpParams.Builder()
                    .param("pageNum", 1)
                    .param("pageSize", 100)
                    .param("anchorId", anchorId)
                    .param("pkId", pkId)
                    .param("rankCategory", rankCategory)
                    .buildBody())
            }
            // The loading state is cleared before the result is checked, so it is cleared on both
            // success and server error.
            showSuccess()
            if (response.success) {
                // A null list and an empty list get different warnings. In both cases nothing is
                // published or cached.
                if(response.data!!.rankingList == null){
                    TipsToast.showWarningTips("本次直播未设置该榜单活动")
                    return@safeLaunch
                }
                if(response.data!!.rankingList.isEmpty()){
                    TipsToast.showWarningTips("榜单数据还在计算中")
                    return@safeLaunch
                }
                // The list is published first and then cached under its category. A category other
                // than 1, 2 or 3 is published but not cached.
                showPkRankList.value = response.data!!.rankingList
                when(rankCategory){
                    1->{
                        popularRankList.clear()
                        popularRankList.addAll(response.data!!.rankingList)
                    }
                    2->{
                        newFansRankList.clear()
                        newFansRankList.addAll(response.data!!.rankingList)
                    }
                    3->{
                        interActiveRankList.clear()
                        interActiveRankList.addAll(response.data!!.rankingList)
                    }
                }
            } else {
                showError(response.code, response.msg)
            }
        }
    }

//    更新数据汇总
    private fun updateLiveDataTotal(model: SingLivePlanDetailModel){
        var newList = arrayListOf<LiveSingleDataStatisticalModel>()
        // Slot 0 takes the formatted live duration and slot 1 the peak viewer count.
        liveDataTotalList[0].number = DateUtil.formatDuring(model.liveTime)
        liveDataTotalList[1].number = model.maxWatchNum
        // The same items are copied out, then the list is cleared and refilled. This makes the
        // observable list report a change even though only fields of existing items were set.
        for (index in 0 until liveDataTotalList.size){
            newList.add(liveDataTotalList[index])
        }
        liveDataTotalList.clear()
        liveDataTotalList.addAll(newList)
    }

    //    更新实时统计
    private fun updateLiveData(model: SingLivePlanDetailModel){
        var newList = arrayListOf<LiveSingleDataStatisticalModel>()
        // Fixed slot mapping: 0–1 viewers (UV and PV), 2 peak viewers, 3 average watch time, 4 new
        // fans, 5 comments, 6–7 likes, 8–9 goods clicks.
        liveDataList[0].number = model.watchNumUV
        liveDataList[1].number = model.watchNumPV
        liveDataList[2].number = model.maxWatchNum
        liveDataList[3].number = model.perWatchTime
        liveDataList[4].number = model.newFansNum
        liveDataList[5].number = model.commentNumPV
        liveDataList[6].number = model.favourNumUV
        liveDataList[7].number = model.favourCountPV
        liveDataList[8].number = model.clickGoodsNumUV
        liveDataList[9].number = model.clickGoodsNumPV
        for (index in 0 until liveDataList.size){
            newList.add(liveDataList[index])
        }
        liveDataList.clear()
        liveDataList.addAll(newList)
    }
}
