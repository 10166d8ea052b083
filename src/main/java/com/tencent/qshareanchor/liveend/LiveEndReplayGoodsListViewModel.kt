/*
 * Loads the goods of a live plan into an observable list that the replay goods fragment shows.
 * fetchLiveGoodsList runs in viewModelScope: it sets the loading state, posts planId and waits for
 * the response. A response with data replaces the list contents and sets the success state,
 * followed by the empty state when the list is empty. A missing response or missing data sets the
 * empty state. Request errors show a toast, write a log entry and set the error state.
 */
package com.tencent.qshareanchor.liveend

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.live.Goods
import com.tencent.qshareanchor.live.LiveGoodsListEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList

class LiveEndReplayGoodsListViewModel : BaseViewModel() {
    /**
     * This list object is only cleared and refilled, never replaced, so an adapter built on this
     * reference keeps seeing the current goods.
     */
    val showGoodsList = ObservableAdapterList<Goods>()

    fun fetchLiveGoodsList(planId: Long) {
        viewModelScope.safeLaunch {
            showLoading(false)
            val httpParams = HttpParams.Builder()
                .param("planId", planId)
                .buildBody()
            val bean: DataResponse<LiveGoodsListEntity>? = safeApiCallSimple({
                // Every error is reported three ways: a long toast, a log line and the error
                // state, each carrying its code and message.
                setOnEachError {
                    Toast.makeText(MainApplication.getInstance(), "查询直播商品列表错误:${it.code} -- ${it.message}", Toast.LENGTH_LONG).show()
                    LogUtil.e("查询直播商品列表错误:${it.code} -- ${it.message}")
                    showError(it)
                    true
                }
            }) {
                apiInterface.fetchLiveGoodsList(httpParams)
            }
            // A null response or null data leads to the empty state in the else branch.
            if (bean?.data != null) {
                showGoodsList.clear()
                showGoodsList.addAll(bean.data!!.goodsList)
                showSuccess()
                // An empty result moves from the success state on to the empty state, so the empty
                // state is the last one set.
                if (bean.data!!.goodsList.isEmpty()) showEmpty()
            } else {
                showEmpty()
            }
        }
    }
}
