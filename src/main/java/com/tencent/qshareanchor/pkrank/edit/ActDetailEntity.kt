/*
 * Parcelable reply model for getTemplateDetail: activity name, description, anchor and pk ids,
 * rank categories, and three PrizeEntity lists.
 */
package com.tencent.qshareanchor.pkrank.edit

import android.os.Parcelable
import androidx.annotation.Keep
import com.tencent.qshareanchor.pkrank.repository.PrizeEntity
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ActDetailEntity(
    val activityDesc: String,
    val activityName: String,
    val anchorId: Long,
    val newFollowerPrize: List<PrizeEntity>,
    val pkId: Long,
    val popularityPrize: List<PrizeEntity>,
    val rankCategory: List<Int>,
    val interactionPrize: List<PrizeEntity>
) : Parcelable
