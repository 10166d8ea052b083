package com.tencent.qshareanchor

import android.content.Context

/**
 * Both methods pass the context to Intrinsics.checkNotNullParameter and do nothing more.
 */
object InitHelper {

    fun init(context: Context) {
    }

    fun startDebugActivity(context: Context) {
    }
}
