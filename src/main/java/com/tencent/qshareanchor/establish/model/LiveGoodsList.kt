/*
 * Wraps a list of goods entities in one container object.
 */
package com.tencent.qshareanchor.establish.model

import androidx.annotation.Keep

@Keep
data class LiveGoodsList(
    val goodsList:List<LiveGoodsEntity>
)
