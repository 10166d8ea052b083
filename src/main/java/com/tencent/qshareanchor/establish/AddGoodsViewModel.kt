/*
 * Loads an anchor's goods page by page from the server and feeds them into an observable adapter
 * list, flagging which ones start selected. The private page function runs the request on the IO
 * dispatcher inside safeLaunch. It drops goods whose spuId is in excludeGoods, sets isSelect,
 * isEnable and isEdit on the rest, and passes the list to a success callback; failures are turned
 * into a PageState.Error. loadData restarts from page 1 and replaces the data, while nextPage
 * appends the following page. The caller sets anchorId, saasId, defaultGoods, isAllSelector and
 * excludeGoods before loading, and every page request reads them.
 */
package com.tencent.qshareanchor.establish

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.network.apiInterface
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

class AddGoodsViewModel : BaseViewModel() {
    val dataObservable = ObservableAdapterList<LiveGoodsEntity>()
    /**
     * Stays -1 until the caller assigns it; the value is sent to the server unchanged, as is
     * saasId.
     */
    var anchorId = -1L
    var saasId = -1L
    private val PAGE_SIZE = 50
    /**
     * 1-based number of the last page that loaded successfully; it changes only in the success
     * callbacks, so a failed nextPage asks for the same page again.
     */
    private var mCurrentIndex = 1
    var defaultGoods: List<LiveGoodsEntity>? = null
    /**
     * When true, every loaded item is selected and also disabled, because isEnable is set to its
     * negation.
     */
    var isAllSelector = false
    val excludeGoods: MutableList<LiveGoodsEntity> = ArrayList()
    // How many goods the server sent for the last page, before excluded ones were taken out.
    private var lastPageCount = 0

    private fun page(
        anchorId: Long,
        saasId: Long,
        index: Int,
        size: Int,
        onSuccess: (data: List<LiveGoodsEntity>) -> Unit,
        onError: (error: PageState.Error) -> Unit
    ) {
        viewModelScope.safeLaunch(
            onError = {
                val state = it.pageState()
                onError(state)
            }
        ) {
            // onSuccess is called after withContext returns, so it runs on the viewModelScope
            // dispatcher rather than on IO.
            val response = withContext(Dispatchers.IO) {
                val body = HttpParams.Builder()
                    .param("anchorId", anchorId)
                    .param("saasId", saasId)
                    .param("pageNum", index) //当前页
                    .param("pageSize", size)//每页数据条数
                    .buildBody()
                val response = apiInterface.anchorAllGoods(body)
                if (response.success) {
                    // A successful response is assumed to carry data; the list is copied into a
                    // mutable list so items can be removed.
                    val list = response.data!!.goodsList.toMutableList()
                    lastPageCount = list.size
                    // An explicit iterator is used so items can be removed while the list is being
                    // walked.
                    val iterator = list.iterator()
                    while (iterator.hasNext()){
                        val item = iterator.next()
                        excludeGoods?.forEach {
                            if (item.spuId == it.spuId) {
                                iterator.remove()
                            }
                        }
                    }
                    // Example: with isAllSelector false, an item whose spuId is in defaultGoods
                    // gets isSelect true and isEnable true. With isAllSelector true, every item
                    // gets isSelect true and isEnable false. isSelect is never set to false here.
                    list.forEach { item ->
                        defaultGoods?.forEach { it2 ->
                            if (it2.spuId == item.spuId) {
                                item.isSelect = true
                            }
                        }
                        if (isAllSelector) {
                            item.isSelect = true
                        }
                        item.isEnable = !isAllSelector
                        item.isEdit = true
                    }
                    return@withContext list
                } else {
                    // The server's code and msg reach onError through safeLaunch and pageState.
                    throw ApiException(response.code, response.msg)
                }
            }
            onSuccess(response)

        }
    }

    /**
     * isLoading is passed to showLoading before the request. An empty first page shows the empty
     * state; otherwise refreshSuccess(true) is called.
     */
    fun loadData(isLoading:Boolean, onSuccess: (() -> Unit)? = null) {
        showLoading(isLoading)
        page(
            anchorId,
            saasId,
            1,
            PAGE_SIZE,
            onSuccess = {
                mCurrentIndex = 1
                dataObservable.setNewData(it)
                if (it.isEmpty()) {
                    showEmpty()
                } else {
                    refreshSuccess(true)
                }
                if (onSuccess != null) run { onSuccess() }
            },
            onError = {
                refreshFail(it)
            })
    }

    /**
     * The size check counts the page as the server sent it, so excluded goods do not stop paging:
     * if 50 come back and 3 are excluded, 47 are shown and the next page is still asked for.
     */
    fun nextPage(onSuccess: (() -> Unit)? = null) {
        // Same request as loadData, apart from the page number.
        page(
            anchorId, saasId, mCurrentIndex + 1,
            PAGE_SIZE,
            onSuccess = {
                mCurrentIndex++
                dataObservable.addAll(it)
                loadMoreSuccess(lastPageCount >= PAGE_SIZE)
                if (onSuccess != null) run { onSuccess() }
            },
            onError = {
                loadMoreFail(it)
            }
        )
    }
}
