/*
 * Holds one live session's statistics as strings that all default to empty, so a partly filled
 * record still builds; the show methods return their counts unchanged.
 */
package com.tencent.qshareanchor.statistical.model

import androidx.annotation.Keep

@Keep
data class LivePlan(
        var anchorId: String = "",

        var pkId: String = "",

        var cover: String = "",

        var cover34: String = "",

        var favourNum: String = "",

        var liveDesc: String = "",

        var title: String = "",

        var liveFinishTime: String = "",

        var liveStartTime: String = "",

        var maxWatchNum: String = "",

        var planId: String = "",

        var watchNumPV: String = ""
) {

    fun showWatchNumPV() = watchNumPV

    fun showMaxWatchNum() = maxWatchNum

    fun showFavourNum() = favourNum

    /**
     * Keeps at most the first 16 characters; a shorter or empty start time comes back whole.
     */
    fun getStartTime() = liveStartTime.take(16)
}
