/*
 * Splits goods into available and unavailable lists, kept from code shrinking.
 */
package com.tencent.qshareanchor.live

import androidx.annotation.Keep

@Keep
data class LiveGoodsListEntity(
    val goodsList: List<Goods>,
    val unAvailableGoodsList: List<Goods>
)
