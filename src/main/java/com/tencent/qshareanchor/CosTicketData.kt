/*
 * Requests a COS ticket on the IO dispatcher with fixed request parameters and returns the raw
 * response, whose success flag loadCosTicket checks.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.getApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCosTicketData() = withContext(Dispatchers.IO) {
    HttpParams.Builder()
        .param("bizName", "material")
        .param("buckType", 0)
        .param("materialType", 1)
        .param("subAccount", "70000001")
        .param("dirType", 1)
        .buildBody()
        .run {
            getApiInterface().getCosTicket(this)
        }
}
