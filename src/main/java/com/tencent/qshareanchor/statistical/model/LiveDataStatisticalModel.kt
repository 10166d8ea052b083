/*
 * Wraps a mutable LivePlan list; @Keep stops shrinking from renaming the field.
 */
package com.tencent.qshareanchor.statistical.model

import androidx.annotation.Keep

@Keep
data class LiveDataStatisticalModel(

    var livePlanList: MutableList<LivePlan>
)
