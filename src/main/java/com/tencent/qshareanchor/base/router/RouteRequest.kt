/*
 * Holds one navigation request. requestCode, flags and pendingTransition are not fields but typed
 * views over the mutable settings map under fixed string keys, so values a caller put into
 * settings under those keys show through them.
 */
package com.tencent.qshareanchor.base.router

import android.content.Context
import android.os.Bundle

/**
 * 包含uri，该跳转含有的参数
 */
class RouteRequest(
    val context: Context,
    val routeUri: RouteUri,
    val params: Bundle? = null,
    private val settings: MutableMap<String, Any?>,
    val callback: RouteCallback
) {

    var requestCode: Int?
        get() = if (settings.containsKey("params_key_request_code")) settings["params_key_request_code"] as Int else null
        set(requestCode) {
            // Setting null leaves any earlier value in place; a key can be added or replaced here
            // but never removed.
            requestCode?.apply {
                settings["params_key_request_code"] = this
            }
        }
    var flags: Int?
        get() = if (settings.containsKey("params_key_flags")) settings["params_key_flags"] as Int else null
        set(flags) {
            flags?.run {
                settings["params_key_flags"] = this
            }
        }
    /**
     * A value stored under this key must be an Array<Int>, and under the other two keys an Int, or
     * the getter's cast fails.
     */
    var pendingTransition: Array<Int>?
        get() = if (settings.containsKey("params_key_pending_transition")) settings["params_key_pending_transition"] as Array<Int> else null
        set(pendingTransition) {
            pendingTransition?.run {
                settings["params_key_pending_transition"] = this
            }
        }

    override fun toString(): String {
        return "RouteRequest(routeUri=$routeUri, params=$params, settings=$settings)"
    }

}
