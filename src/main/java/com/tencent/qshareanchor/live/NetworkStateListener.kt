/*
 * A single shared callback for network-state data; each call reads the data's first component and
 * discards it.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.network.NetworkStateData

object NetworkStateListener: ((NetworkStateData) -> Unit) {
    override fun invoke(data: NetworkStateData) {
        data.component1()
    }
}
