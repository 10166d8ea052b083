/*
 * Requests one page of live push account info for a plan and returns the raw response unchecked,
 * so callers handle success and errors.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.apiInterface

internal suspend fun queryLivePushAccountInfo(
    pageIndex: Int,
    pageSize: Int,
    planId: String
) = apiInterface.getLiveQInfo(
    HttpParams.Builder()
        .param("pageNum", pageIndex)
        .param("pageSize", pageSize)
        .param("planId", planId)
        .buildBody()
)
