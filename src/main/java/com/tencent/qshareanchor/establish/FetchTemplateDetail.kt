/*
 * Fetches a PK activity template detail for a plan and PK id, returning its data on success and
 * turning a failed response into an ApiException that carries the server code and message.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity

internal suspend fun fetchTemplateDetail(planId: String, pkId: String): ActDetailEntity {
    val result = apiInterface.getTemplateDetail(
        HttpParams.Builder().param("planId", planId).param("pkId", pkId).buildBody()
    )
    if (result.success) {
        return result.data!!
    } else {
        throw ApiException(result.code, result.msg)
    }
}
