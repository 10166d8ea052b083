package com.tencent.qshareanchor.usercenter.goodsintroductionList

import androidx.annotation.Keep

/**
 * One goods-introduction video as a row of the goods-introduction list shows it; state 0 marks a
 * video that is not on shelf.
 */
@Keep
data class IntroductionVideoEntity(
    val videoId: String,
    val goodsId: String,
    val name: String,
    val imageLink: String,
    val date: String,
    val viewCount: String,
    val qSharedCount: String,
    val state: Int
)
