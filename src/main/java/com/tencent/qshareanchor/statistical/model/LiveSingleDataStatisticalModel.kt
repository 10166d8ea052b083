/*
 * Pairs a statistic's label with its value and gives display text for both.
 */
package com.tencent.qshareanchor.statistical.model

import android.text.TextUtils
import androidx.annotation.Keep
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.utils.CodeUtil

@Keep
data class LiveSingleDataStatisticalModel(var name: String = "", var number: String? = "") {

    fun getItemName() = if (TextUtils.isEmpty(name)) "" else name

    /**
     * An empty or null number shows the statistical_calculation resource string; isEmpty covers
     * null, so the !! only sees non-empty values.
     */
    fun getItemNumber(): String = if (TextUtils.isEmpty(number)) CodeUtil.getStringFromResource(R.string.statistical_calculation) else number!!
}
