/*
 * Bundles an AnchorInfo with a LiveInfo list, parcelable through generated Parcelize code.
 */
package com.tencent.qshareanchor.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MainPageEntity(
    val anchorInfo: AnchorInfo,
    val liveInfoList: List<LiveInfo>
) : Parcelable
