/*
 * Holds one live plan's statistics as a single value object; counts, times and texts are strings
 * that default to empty, while liveTime is a Long defaulting to 0 and liveMode an Int defaulting
 * to 1.
 */
package com.tencent.qshareanchor.statistical.model

import androidx.annotation.Keep

@Keep
data class SingLivePlanDetailModel(
    var anchorId: String = "",
    var clickGoodsNumPV: String = "",
    var clickGoodsNumUV: String = "",
    var commentNumPV: String = "",
    var commentNumUV: String = "",
    var cover: String = "",
    var cover34: String = "",
    var favourCountPV: String = "",
    var favourNumUV: String = "",
    var title: String = "",
    var liveDesc : String = "",
    var liveFinishTime : String = "",
    var maxWatchNum : String = "",
    var newFansNum : String = "",
    var perWatchTime : String = "",
    var planId : String = "",
    var shareCountPV : String = "",
    var shareNumUV : String = "",
    var watchNumPV : String = "",
    var watchNumUV : String = "",
    var liveTime : Long = 0L,
    var liveStartTime : String = "",
    val liveMode: Int = 1
)
