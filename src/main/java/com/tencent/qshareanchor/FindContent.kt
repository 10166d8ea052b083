/*
 * Requests the first page of six find-content items for shop "shopId" and emits the returned list
 * to the LiveData scope.
 */
package com.tencent.qshareanchor

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.model.FindEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple

suspend inline fun LiveDataScope<List<FindEntity>>.findContent() {
    val data = safeApiCallSimple({}){
        apiInterface.findContentByShopId(
            "shopId",
            index = 1,
            pageSize = 6
        )
    }
    // A null result from the wrapped call emits nothing.
    data?.let { emit(it.data!!) }

}
