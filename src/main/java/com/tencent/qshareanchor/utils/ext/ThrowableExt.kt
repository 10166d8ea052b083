/*
 * Maps a failure to a page error state. IOException or NoNetWorkException gives NO_NET_WORK, and
 * an HTTP error carries its status code. An ApiException keeps its own code and message, and
 * anything else becomes a common error.
 */
package com.tencent.qshareanchor.utils.ext

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.utils.binding.PageState

import retrofit2.HttpException

import java.io.IOException

fun Throwable.pageState(): PageState.Error {
    return if (this !is IOException && this !is NoNetWorkException) {
        if (this is HttpException) PageState.Error("COMMON_ERROR", "http error " + this.code()) else (if (this is ApiException) PageState.Error(this.code, this.message ?: "") else PageState.Error("COMMON_ERROR", "common error!"))
    } else {
        PageState.Error("NO_NET_WORK", "NO_NET_WORK")
    }
}
