/*
 * Singleton COS transfer state listener whose callback takes no action on any state change, null
 * included.
 */
package com.tencent.qshareanchor

import com.tencent.cos.xml.transfer.TransferState
import com.tencent.cos.xml.transfer.TransferStateListener

object UploadUserHeaderStateListener : TransferStateListener {
    override fun onStateChanged(state: TransferState?) {
    }
}
