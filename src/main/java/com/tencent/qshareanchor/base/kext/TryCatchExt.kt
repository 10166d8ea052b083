package com.tencent.qshareanchor.base.kext

import com.tencent.qshareanchor.base.log.LogUtil

/**
 * Safe Try Catch
 *
 * @param tryBlock () -> Unit
 * @param catchBlock (Throwable) -> Unit
 */
inline fun tryCatch(tryBlock: () -> Unit, catchBlock: (Throwable) -> Unit = {}) {
    // Catches every Throwable, including Errors, logs it, then runs catchBlock, which by default
    // does nothing.
    try {
        tryBlock()
    } catch (e: Throwable) {
        LogUtil.e(e.toString())
        catchBlock(e)
    }
}
