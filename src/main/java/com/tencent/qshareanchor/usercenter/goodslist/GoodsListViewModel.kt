/*
 * Loads an anchor's goods from the server page by page into an observable list and reports the
 * page state for refresh and load-more. loadData and nextPageData both go through page, which runs
 * the request on the IO dispatcher inside viewModelScope. Failures reach the caller's error
 * callback as a PageState.Error, including a non-success response that is turned into an
 * ApiException. mCurrentPageIndex holds the last page loaded and changes only in success
 * callbacks.
 */
package com.tencent.qshareanchor.usercenter.goodslist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.login.data.LoginManager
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

class GoodsListViewModel : BaseViewModel() {

    val goodsList = ObservableAdapterList<LiveGoodsEntity>()
    val totalViewCountLiveData = MutableLiveData<String>()
    val totalSaleCountLiveData = MutableLiveData<String>()

    private val PAGE_SIZE = 20
    /**
     * Starts at 1 and is reset to 1 after every successful refresh.
     */
    private var mCurrentPageIndex = 1

    private fun page(pageNum: Int, pageSize: Int, onSuccess: (List<LiveGoodsEntity>) -> Unit, onError: (PageState.Error) -> Unit) {
        // Anything thrown in the block, including the ApiException below, is converted by
        // pageState() and passed to onError.
        viewModelScope.safeLaunch(onError = {
            onError(it.pageState())
        }) {
            val result = withContext(Dispatchers.IO) {
                apiInterface.anchorAllGoods(HttpParams.Builder()
                    .param("pageNum", pageNum)
                    .param("pageSize", pageSize)
                    .param("anchorId", LoginManager.loginData.anchorId)
                    .param("saasId", LoginManager.loginData.saasId)
                    .buildBody())
            }

            if (result.success) {
                // data is asserted non-null whenever success is true.
                onSuccess.invoke(result.data!!.goodsList)
            } else {
                LogUtil.e("查询主播所有商品错误:${result.code} -- ${result.msg}")
                throw ApiException(result.code, result.msg)
            }
        }
    }

    fun loadData(showLoading: Boolean) {
        showLoading(showLoading)
        page(1, PAGE_SIZE, {
            mCurrentPageIndex = 1
            // A full page means more data may follow; for example, 20 items allows load-more but
            // 12 items ends it.
            refreshSuccess(it.size >= PAGE_SIZE)
            goodsList.setNewData(it)
            // The check runs after the list is replaced, so an empty first page shows the empty
            // state.
            if (goodsList.isEmpty()) {
                showEmpty()
            }
        }, {
            refreshFail(it)
        })

    }

    fun nextPageData() {
        // Requests the page after the last one loaded, for example page 3 after pages 1 and 2. The
        // index moves only on success, so after a failure the same page is requested again.
        page(mCurrentPageIndex + 1, PAGE_SIZE, {
            loadMoreSuccess(it.size >= PAGE_SIZE)
            mCurrentPageIndex++
            goodsList.addAll(it)
        }, {
            loadMoreFail(it)
        })
    }

}
