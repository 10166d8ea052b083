package com.tencent.qshareanchor

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.network.ApiErrorCallbackConfig
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple

suspend inline fun <T : Any> LiveDataScope<T>.helloWorld() {
    // Fetches only the first page of six items; on failure nothing is emitted.
    val data = safeApiCallSimple(ApiErrorCallbackConfig()){
        apiInterface.findContentByShopId(
            "shopId",
            page = 1,
            pageSize = 6
        )
    }
    data?.let { emit(it.data) }

}
