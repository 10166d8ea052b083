/*
 * Loads a paged live list for one anchor into an observable adapter list and marks the entries
 * whose plan id matches the chosen plan. loadData fetches page 1 and replaces the list, while
 * nextPage fetches the following page and appends to it. Both go through page, which runs the
 * query on the IO dispatcher and reports results or failures through callbacks. setPlan stores the
 * plan id and re-applies the selection flags, which are also refreshed after loads that put
 * entries in the list.
 */
package com.tencent.qshareanchor.prize.viewmodel

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.prize.model.PrizeLiveEntity
import com.tencent.qshareanchor.prize.model.PrizeLiveListEntity
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.loadMoreFail
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveListViewModel : BaseViewModel() {


    private val obserList = ObservableAdapterList<PrizeLiveEntity>()

    fun getObserList() = obserList

    /**
     * Until setPlan is called, only entries whose planId is 0 are marked selected.
     */
    private var planId: Long = 0

    val PAGE_SIZE = 20
    /**
     * The 1-based index of the last page loaded successfully. It only moves in the success
     * callbacks, so a failed nextPage asks for the same page again.
     */
    private var mCurrentPageIndex = 1

    private fun page(pageNum: Int,anchorId: String, onSuccess: (List<PrizeLiveEntity>) -> Unit, onError: (error: PageState.Error) -> Unit) {
        // Anything thrown inside, including the ApiException below, is turned into a
        // PageState.Error and passed to onError.
        viewModelScope.safeLaunch({ onError(it.pageState()) }) {
            val result = withContext(Dispatchers.IO) {
                val query = HttpParams.Builder()
                        .param("pageNum", pageNum)
                        .param("pageSize", PAGE_SIZE)
                        .param("liveStatusList", listOf(1, 2,3,4,5,6))
                        .param("anchorId",anchorId)
                        .buildBody()
                apiInterface.queryLiveList(query)
            }
            // An unsuccessful response is thrown, so it reaches onError the same way a network
            // failure does.
            when (result.success) {
                true -> {
                    // 成功
                    val data = result.data as PrizeLiveListEntity
                    val list = data.planList
                    onSuccess(list)
                }
                else -> throw ApiException(result.code, result.msg)
            }
        }
    }

    fun loadData(withLoading: Boolean,anchorId: String) {
        showLoading(withLoading)
        page(1,anchorId,{ data ->
            //请求成功
            mCurrentPageIndex = 1
            // A full page, for example 20 of 20, means more may follow; 19 means the end was
            // reached.
            refreshSuccess(data.size >= PAGE_SIZE)
            if (data.isEmpty()) {
                //数据为空
                obserList.clear()
                showEmpty()
            } else {
                obserList.clear()
                obserList.addAll(data)
                selectPlan()
            }
        },{
            refreshFail(it)
        })
    }

    fun nextPage(planId: String) {
        page(mCurrentPageIndex + 1, planId,{
            //请求成功
            mCurrentPageIndex += 1
            loadMoreSuccess(it.size >= PAGE_SIZE)
            obserList.addAll(it)
            selectPlan()
        },{
            loadMoreFail(it)
        })
    }

    fun setPlan(planId: Long) {
        this.planId = planId
        selectPlan()
    }

    private fun selectPlan() {
        // Every entry is rewritten, so the old selection is cleared and any entries sharing the
        // matching planId are all selected.
        for (i in 0 until obserList.size) {
            obserList[i].select = obserList[i].planId == planId
        }
    }

}
