/*
 * Holds an activity count and type code and parcels them as two ints in declaration order.
 * activityTypeStr turns the type code into a display label by comparing it with the ActivityType
 * values.
 */
package com.tencent.qshareanchor.act.record.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.utils.CodeUtil

/**活动方案数据**/
@Keep
data class PlanActEntity(
    val num: Int,
    val activityType: Int
): Parcelable {

    val activityTypeStr: String get() {
        // Any code matching none of the three ActivityType values falls back to the directional
        // label, so it shows the same text as a directional activity.
        return if (activityType == ActivityType.ActivityTypeAct.getValue()) {
            CodeUtil.getStringFromResource(R.string.prize_type_activity)
        } else if (activityType == ActivityType.ActivityTypeRank.getValue()) {
            CodeUtil.getStringFromResource(R.string.prize_type_rank)
        } else if (activityType == ActivityType.ActivityTypeDirectional.getValue()) {
            CodeUtil.getStringFromResource(R.string.prize_type_directional)
        } else {
            CodeUtil.getStringFromResource(R.string.prize_type_directional)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanActEntity> {
            // num is read before activityType, matching the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel): PlanActEntity = PlanActEntity(

                source.readInt(),
                source.readInt()
            )
            override fun newArray(size: Int): Array<PlanActEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(num)
        writeInt(activityType)
    }
}
