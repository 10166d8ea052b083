/*
 * Updates an existing plan, identified by planId, with new interaction switches, goods and
 * sub-anchor phone. It shows loading on the model, builds the body, and sends it on the IO
 * dispatcher. A failed response throws ApiException out of the call. On success it shows success
 * and hands the returned plan to onSuccess.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.establish.model.LivePlanEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun editLive(
    model: CreateLiveViewModel,
    isTrain: Boolean,
    closeShare: Int,
    closeComment: Int,
    closeReplay: Int,
    planId: Long,
    goods: List<*>,
    subAnchorPhone: String?,
    onSuccess: ((LivePlanEntity) -> Unit)? = null
): Unit {
    model.showLoading()
    var livePlanEntity = withContext(Dispatchers.IO) {
        HttpParams.Builder()
            .also {
                // closeShare is included only when editing a training session.
                if (isTrain) it.param("closeShare", closeShare)
            }
            .param("closeComment", closeComment)
            .param("closeReplay", closeReplay)
            .param("planId", planId)
            .param("goodsInfos", goods)
            .param("subAnchorPhone", subAnchorPhone ?: "0")
            .buildBody()
            .let {
                val result = apiInterface.editLive(it)
                if (result.success) {
                    // return@let makes the plan the result of the withContext block.
                    return@let result.data!!
                } else {
                    throw ApiException(result.code, result.msg)
                }
            }
    }
    model.showSuccess()
    onSuccess?.invoke(livePlanEntity)
}
