/*
 * An OkHttp interceptor that logs the request line before the call and the response line after it,
 * timing the call with System.nanoTime.
 */
package com.tencent.qshareanchor.base.network

import com.tencent.qshareanchor.base.log.LogUtil
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Debug builds only: logs each request (method, URL, body) and its response (code, time, body).
 */
class HttpLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body()?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() } ?: ""
        LogUtil.d("--> ${request.method()} ${request.url()} $requestBody")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates the time, for example 2,500,000 ns gives 2 ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        // peekBody copies at most MAX_BODY bytes and leaves the real body unread for the caller.
        LogUtil.d("<-- ${response.code()} ${request.url()} (${tookMs}ms) ${response.peekBody(MAX_BODY).string()}")
        return response
    }

    private companion object {
        /**
         * 64 * 1024 is 65,536 bytes.
         */
        const val MAX_BODY = 64 * 1024L
    }
}
