/*
 * Launches a coroutine with its own exception handler, which takes any exception the coroutine
 * throws and does not catch. For an ApiException with code "AUTH_FAIL" it first calls
 * handleAuthFail, then passes every such exception to onError.
 */
package com.tencent.qshareanchor.utils.ext

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.network.handleAuthFail
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun CoroutineScope.safeLaunch(
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Keyed by CoroutineExceptionHandler, so launch uses this element as the job's exception
    // handler.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is ApiException && exception.code == "AUTH_FAIL") {
                handleAuthFail()
            }
            // onError also runs after handleAuthFail; when it is null, the exception goes no
            // further.
            onError?.invoke(exception)
        }
    }
    return this.launch(handler) { block() }
}
