package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.log.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registered under whatever key the caller passes, not a fixed handler key.
 */
class LoadFindContentExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A throwable with a null message is logged by its string form.
        LogUtil.d(exception.message ?: exception.toString())
    }
}
