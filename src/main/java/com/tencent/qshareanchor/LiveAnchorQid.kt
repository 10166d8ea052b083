/*
 * Loads QID room data for a plan and anchor, marks the view model successful, then emits the
 * entity.
 */
package com.tencent.qshareanchor

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.ext.showSuccess

suspend inline fun LiveDataScope<LiveAnchorQidEntity>.liveAnchorQid(
    viewModel: MainViewModel,
    planId: Long,
    anchorId: Long
) {
    // Ids are sent as strings; errors go to AnchorQidErrorCallback.
    val data = safeApiCall(callback = AnchorQidErrorCallback()) { getAnchorQidRoomIdData(planId.toString(), anchorId.toString()) }
    // Runs even when the call returned null.
    viewModel.showSuccess()
    data?.let { emit(it.data!!) }
}
