/*
 * Loads a live plan's details and goods for an edit screen and submits the edited plan. loadData
 * starts two coroutines that run independently. One fetches the details into dataLiveData and then
 * launches a phone lookup for the sub-anchor into subAnchorIdLiveData. The other fills
 * goodsLiveData. editLive sends the changes and reports failures as a toast rather than a page
 * state.
 */
package com.tencent.qshareanchor.establish.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditLiveViewModel : BaseViewModel() {

    val dataLiveData = MutableLiveData<LiveEntity>()

    val goodsLiveData = MutableLiveData<List<LiveGoodsEntity>>()

    val subAnchorIdLiveData = MutableLiveData<String>()

    fun loadData(planId: String, onSuccess: ((data: LiveEntity) -> Unit)? = null) {
        // Only this detail request drives the page's loading and error state, by mapping the
        // failure to a page state.
        viewModelScope.safeLaunch({
            showError(it.pageState())
        }) {
            showLoading()
            val data = withContext(Dispatchers.IO) {
                val map = HttpParams.Builder()
                    .param("planId", planId)
                    .buildBody()
                val value = apiInterface.searchLiveOnlineDetails(map)
                val details = value.data
                if (!value.success) {
                    throw ApiException(value.code, value.msg)
                }
                // This assumes a successful response always carries data. A null body throws here
                // and lands in the same error handler.
                details!!.live
            }
            showSuccess()
            dataLiveData.value = data
            onSuccess?.invoke(data)
            // A missing sub-anchor id becomes 0, which subAnchorPhone treats as "no sub-anchor".
            subAnchorPhone(data.subAnchorId ?: 0L)
        }
        // This runs right after the launch above, not after the details arrive. The goods and
        // detail requests therefore overlap and may finish in either order.
        queryPlanGoods(planId)
    }

    /**
     * This only launches a coroutine and returns immediately, so the caller does not wait for the
     * phone.
     */
    private suspend fun subAnchorPhone(anchorId: Long) {
        // Zero or negative ids skip the request entirely. For example, a missing id sent as 0
        // stops here.
        if (anchorId <= 0L) {
            return
        }
        viewModelScope.safeLaunch {
            val data = withContext(Dispatchers.IO) {
                val params = HttpParams.Builder().param("anchorId", anchorId).buildBody()
                val response = apiInterface.queryAnchorInfo(params)
                if (!response.success) {
                    throw ApiException(response.code, response.msg)
                }
                response.data!!
            }
            subAnchorIdLiveData.value = data.phone
        }
    }

    private fun queryPlanGoods(planId: String) {
        viewModelScope.safeLaunch {
            val result = withContext(Dispatchers.IO) {
                val map = HttpParams.Builder()
                    .param("planId", planId)
                    .buildBody()
                apiInterface.queryLiveGoods(map)
            }
            // A failed goods query leaves goodsLiveData unchanged and shows nothing to the user.
            if (result.success) {
                val goodsList = result.data!!.goodsList
                goodsLiveData.value = goodsList
            }
        }
    }

    /**
     * A null subAnchorId is sent as the string "0".
     */
    fun editLive(planId: Long, closeComment: Int, subAnchorId: Long?, goods: List<LiveGoodsEntity>, onSuccess: (() -> Unit)?) {
        viewModelScope.safeLaunch({
            // Shows a generic text when the failure has no message. It also clears the spinner
            // started below.
            TipsToast.showWarningTips(it.pageState().message ?: "未知错误")
            dismissLoading()
        }) {
            showLoading()
            val result = withContext(Dispatchers.IO) {
                val params = HttpParams.Builder()
                    .param("closeComment", closeComment)
                    .param("planId", planId)
                    .param("goodsInfos", goods)
                    .param("subAnchorId", subAnchorId ?: "0")
                    .buildBody()
                apiInterface.editLive(params)
            }
            if (result.success) {
                showSuccess()
                onSuccess?.invoke()
            } else {
                // Rethrowing routes the server's message to the toast handler above.
                throw ApiException(result.code, result.msg)
            }
        }
    }
}
