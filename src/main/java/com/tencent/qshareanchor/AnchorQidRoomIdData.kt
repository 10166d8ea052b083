/*
 * Builds a body from the plan and anchor ids and fetches the anchor's room id on the IO
 * dispatcher, returning the response without checking its success flag.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.getApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAnchorQidRoomIdData(planId: String, anchorId: String) =
    withContext(Dispatchers.IO) {
        HttpParams.Builder()
            .param("planId", planId)
            .param("anchorId", anchorId)
            .buildBody()
            .run {
                getApiInterface().getAnchorQidRoomId(this)
            }
    }
