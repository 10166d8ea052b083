/*
 * Fetches the plan's live goods on the IO dispatcher, then sets goodsLiveData in the caller's
 * context. An unsuccessful response leaves the value unchanged.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.apiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateLiveViewModel.queryPlanGoodsData(planId: String) {
    val response = withContext(Dispatchers.IO) {
        val params = HttpParams.Builder().param("planId",planId).buildBody()
        apiInterface.queryLiveGoods(params)
    }
    if (response.success) {
        goodsLiveData.value = response.data!!.goodsList
    }
}
