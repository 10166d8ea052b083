/*
 * Holds live totals as nullable strings. Each same-named function returns "0" in place of a null
 * or empty value.
 */
package com.tencent.qshareanchor.statistical.model

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class LiveDataSummaryModel(

    var liveCount: String? = "0",

    var totalFavourCount: String? = "0",

    var totalWatchCountPV: String? = "0"
){

    fun liveCount():String{

        // TextUtils.isEmpty is true for both null and "". For example, "" gives "0", while "12" is
        // returned unchanged.
        if (TextUtils.isEmpty(liveCount)) return "0"

        return liveCount.toString()
    }

    fun totalFavourCount():String{

        if (TextUtils.isEmpty(totalFavourCount)) return "0"

        return totalFavourCount.toString()
    }

    fun totalWatchCountPV():String{

        if (TextUtils.isEmpty(totalWatchCountPV)) return "0"

        return totalWatchCountPV.toString()
    }
}
