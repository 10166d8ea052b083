/*
 * Backs a paged list of past live sessions for one anchor: loadData fetches page 1 and replaces
 * the list, nextPage appends the following page, and delete removes an entry once the server
 * accepts it. Requests run on the IO dispatcher, and a response without success is thrown as
 * ApiException so safeLaunch's error block handles it the same way as a network failure. anchorId
 * should be set before loading because every page request sends it.
 */
package com.tencent.qshareanchor.history.viewmodel

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.TipsToast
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
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveHistoryViewModel : BaseViewModel() {
    val obserList = ObservableAdapterList<LiveEntity>()
    /**
     * Also decides whether more pages may exist: a page shorter than 20 items ends load-more.
     */
    private val PAGE_SIZE = 20
    /**
     * Advanced only in success callbacks, so a failed nextPage asks for the same page again next
     * time.
     */
    private var mCurrentPageIndex = 1
    var anchorId: Long = 0L

    private fun page(
        pageNum: Int,
        pageSize: Int,
        onSuccess: (list: List<LiveEntity>) -> Unit,
        onError: (pageState: PageState.Error) -> Unit
    ) {
        // The first lambda is the error handler, turning the exception into a PageState.Error for
        // the caller.
        viewModelScope.safeLaunch(
            {
                onError.invoke(
                    it.pageState()
                )
            }) {
            val response = withContext(Dispatchers.IO) {
                val map = HttpParams.Builder()
                    .param("pageNum", pageNum)
                    .param("pageSize", pageSize)
                    .param("anchorId", anchorId)
                    .param("type", 2)
                    .buildBody()
                apiInterface.listLive(map)
            }
            if (response.success) {
                onSuccess.invoke(response.data!!.videoList)
            } else {
                // Throwing here routes server-side failures into the same onError path as network
                // errors.
                throw ApiException(response.code, response.msg)
            }
        }
    }

    fun loadData(showLoadingCircle: Boolean) {
        showLoading(showLoadingCircle)
        page(
            1, PAGE_SIZE, {
                obserList.setNewData(it)
                // A refresh resets paging so the next nextPage requests page 2.
                mCurrentPageIndex = 1
                // For example, 20 items allow another page, while 7 items mark the end.
                refreshSuccess(it.size >= PAGE_SIZE)
                if (it.isEmpty()) {
                    showEmpty()
                }
            }, {
                refreshFail(it)
            })
    }

    fun nextPage() {
        page(mCurrentPageIndex + 1, PAGE_SIZE, {
            mCurrentPageIndex++
            loadMoreSuccess(it.size >= PAGE_SIZE)
            obserList.addAll(it)
        }, {
            loadMoreFail(it)
        })
    }

    fun delete(entity: LiveEntity) {
        showLoading()
        viewModelScope.safeLaunch({
            TipsToast.showWarningTips("删除失败，请稍后再试")
            dismissLoading()
        }) {
            val result = withContext(Dispatchers.IO) {
                val map = HttpParams.Builder()
                    .param("planId", entity.planId)
                    .buildBody()
                apiInterface.deleteLiveHistory(map)
            }
            // Runs before the success check, so loading is hidden even when the server rejects the
            // delete.
            dismissLoading()
            if (result.success) {
                // The entity leaves the list only after the server confirms the delete.
                obserList.remove(entity)
            } else {
                throw ApiException(result.code, result.msg)
            }
        }
    }
}
