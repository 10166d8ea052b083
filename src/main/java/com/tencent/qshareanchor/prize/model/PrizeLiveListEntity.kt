package com.tencent.qshareanchor.prize.model

import androidx.annotation.Keep

/** A page of the anchor's live plans for the prize records' live selector. */
@Keep
data class PrizeLiveListEntity(
    val planList: List<PrizeLiveEntity>
)
