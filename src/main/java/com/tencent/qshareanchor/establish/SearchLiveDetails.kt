/*
 * Looks up a plan's online live details and returns the live entity inside them, throwing an
 * ApiException with the server code and message when the response is not successful.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.network.apiInterface

internal suspend fun searchLiveDetails(
    planId: String
) : LiveEntity {
    val result = apiInterface.searchLiveOnlineDetails(
        HttpParams.Builder().param("planId", planId).buildBody()
    )
    val onlineDetailsEntity: LiveOnlineDetailsEntity? = result.data
    if (result.success) {
        return onlineDetailsEntity!!.live
    } else {
        throw ApiException(result.code, result.msg)
    }
}
