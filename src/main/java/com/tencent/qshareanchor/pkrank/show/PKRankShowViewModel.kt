/*
 * Polls a PK ranking endpoint for one anchor and shows whichever of three ranking categories is
 * selected, along with the prize rules for that category. startFetchRankDataLoop saves the pk and
 * anchor ids and calls fetchRankingData in a loop. That call fills three private lists and a list
 * of available type codes, then puts the selected list into showOnUiList. getRankDetail loads the
 * activity detail separately, and setCurrentType switches both the shown ranking and the prize
 * text. Type codes 1, 2 and 3 mean popularity, new followers and interaction everywhere in the
 * class.
 */
package com.tencent.qshareanchor.pkrank.show

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity
import com.tencent.qshareanchor.pkrank.repository.PrizeEntity
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class PKRankShowViewModel : BaseViewModel() {
    private var pkId: Long? = null
    private var anchorId: String? = null
    /**
     * While this is zero, refreshRankingData and refreshPrizeContent do nothing, until
     * setCurrentType passes 1, 2 or 3.
     */
    private var currentType: Int = 0
    private val popularRankList by lazy { ObservableAdapterList<RankEntity>() }
    private val newFansRankList by lazy { ObservableAdapterList<RankEntity>() }
    private val interActiveRankList by lazy { ObservableAdapterList<RankEntity>() }
    /**
     * The UI binds to this list, which refreshRankingData refills through setNewData from the
     * private list that matches currentType.
     */
    val showOnUiList by lazy { ObservableAdapterList<RankEntity>() }
    val showOnPrizeList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val rankTypeLiveData: MutableLiveData<List<Int>> by lazy { MutableLiveData<List<Int>>() }
    val rankDetailLiveData: MutableLiveData<ActDetailEntity> by lazy { MutableLiveData<ActDetailEntity>() }
    val updateTime: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
    /**
     * It starts true, so a loop fetches as soon as it is launched. The flag is checked only before
     * each fetch, so clearing it ends the loop after the current delay.
     */
    val isUpdateRunning: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = true
        }
    }

    /**
     * The ranking switches at once from cached lists. The prize text stays as it was if the detail
     * has not loaded yet or does not enable this type.
     */
    fun setCurrentType(currentType: Int) {
        this.currentType = currentType
        refreshRankingData()
        refreshPrizeContent()
    }

    private fun refreshPrizeContent() {
        val rankDetail = rankDetailLiveData.value
        when (currentType) {
            // A type's prizes are shown only when the detail's rankCategory contains that type
            // code.
            1 -> if (rankDetail != null && rankDetail.rankCategory.contains(1)) {
                convertList(rankDetail.popularityPrize)
            }
            2 -> if (rankDetail != null && rankDetail.rankCategory.contains(2)) {
                convertList(rankDetail.newFollowerPrize)
            }
            3 -> if (rankDetail != null && rankDetail.rankCategory.contains(3)) {
                convertList(rankDetail.interactionPrize)
            }
        }
    }

    private fun convertList(list: List<PrizeEntity>) {
        val ruleList = mutableListOf<String>()
        list.forEach {
            // Equal bounds use the single-rank string, so min 1 and max 1 formats with (1,
            // prizeName). Min 2 and max 5 uses the with_end string with (2, 5, prizeName).
            ruleList.add(if (it.minRanking == it.maxRanking) {
                CodeUtil.getStringFromResource(R.string.pk_rank_rule_content_no_end).format(
                    it.minRanking, it.prizeName)
            } else CodeUtil.getStringFromResource(R.string.pk_rank_rule_content_with_end).format(it.minRanking, it.maxRanking, it.prizeName))
        }
        showOnPrizeList.value = ruleList
    }

    private fun refreshRankingData() {
        when (currentType) {
            1 -> showOnUiList.setNewData(popularRankList)
            2 -> showOnUiList.setNewData(newFansRankList)
            3 -> showOnUiList.setNewData(interActiveRankList)
            else -> {
            }
        }
    }

    /**
     * Each call launches a separate loop in viewModelScope, which runs until the scope ends or
     * isUpdateRunning stops being true.
     */
    fun startFetchRankDataLoop(pkId: Long, anchorId: String = LoginManager.getLoginData().anchorId) {
        this.pkId = pkId
        this.anchorId = anchorId
        viewModelScope.safeLaunch({ showError(it.pageState()) }) {
            // poll the ranking once a minute while updates are enabled
            while (isUpdateRunning.value == true) {
                fetchRankingData(pkId, anchorId)
                delay(60000L)
            }
        }
    }

    /**
     * Reuses the ids saved by startFetchRankDataLoop, so before that call it returns at once
     * without fetching.
     */
    fun restartFetchRankDataLoop() {
        viewModelScope.safeLaunch({ showError(it.pageState()) }) {
            if (pkId == null || anchorId == null) {
                return@safeLaunch
            }
            while (isUpdateRunning.value == true) {
                fetchRankingData(pkId!!, anchorId!!)
                delay(60000L)
            }
        }
    }

    /**
     * Only the request runs on the IO dispatcher; the lists and LiveData are updated back on the
     * caller's context after withContext returns.
     */
    private suspend fun fetchRankingData(pkId: Long, anchorId: String) {
        showLoading()
        val response = withContext(Dispatchers.IO) {
            val requestBody = HttpParams.Builder()
                .param("anchorId", anchorId)
                .param("pkId", pkId)
                .buildBody()
            apiInterface.fetchPKRankRealTimeData(requestBody)
        }
        if (response.success) {
            val data = response.data!!
            // The page counts as empty only when all three rankings are null; any one ranking is
            // enough for success.
            if (data.popularityRanking == null && data.newFollowerRanking == null && data.interactionRanking == null) {
                showEmpty()
            } else {
                showSuccess()
                val rankTypeList = mutableListOf<Int>()
                data.popularityRanking?.let {
                    rankTypeList.add(1)
                    popularRankList.setNewData(it)
                }
                data.newFollowerRanking?.let {
                    rankTypeList.add(2)
                    newFansRankList.setNewData(it)
                }
                data.interactionRanking?.let {
                    rankTypeList.add(3)
                    interActiveRankList.setNewData(it)
                }
                // Set only on the first successful fetch, so the available tabs stay fixed even if
                // later responses add or drop categories.
                if (rankTypeLiveData.value == null) {
                    rankTypeLiveData.value = rankTypeList
                }
                // Reapplies the current type so the shown list picks up the data just fetched.
                refreshRankingData()
                // Records the local time of this successful fetch as HH:mm, for example 09:05.
                updateTime.value = LocalTime.now().format(timeFormat)
            }
        } else {
            showError(response.code, response.msg)
        }
    }

    fun getRankDetail(planId: Long, pkId: Long) {
        viewModelScope.safeLaunch({ showError(it.pageState()) }) {
            showLoading()
            val response = withContext(Dispatchers.IO) {
                val requestBody = HttpParams.Builder()
                    .param("planId", planId)
                    .param("pkId", pkId)
                    .buildBody()
                apiInterface.getTemplateDetail(requestBody)
            }
            if (response.success) {
                showSuccess()
                // The value is assigned before refreshPrizeContent because that method reads the
                // detail from rankDetailLiveData.
                rankDetailLiveData.value = response.data
                refreshPrizeContent()
            } else {
                // Unlike fetchRankingData, a failure here throws, so the error goes to the handler
                // given to safeLaunch.
                throw ApiException(response.code, response.msg)
            }
        }
    }
}
