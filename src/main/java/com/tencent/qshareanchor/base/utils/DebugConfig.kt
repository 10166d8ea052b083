/*
 * One global debug flag, false until setDebug changes it; Java reads it statically.
 */
package com.tencent.qshareanchor.base.utils

class DebugConfig {
    companion object {
        @JvmStatic
        var DEBUG: Boolean = false
            private set

        fun setDebug(debug: Boolean) {
            DEBUG = debug
        }
    }
}
