/*
 * Pairs a plan id with a nullable list of unavailable goods.
 */
package com.tencent.qshareanchor.establish.model

import androidx.annotation.Keep

import com.tencent.qshareanchor.live.Goods

@Keep
data class LivePlanEntity(
    val planId:String,
    val unAvailableGoodsList:List<Goods>?
)
