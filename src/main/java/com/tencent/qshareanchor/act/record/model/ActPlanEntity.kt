/*
 * Holds one activity plan with its id, title, start time and planned activity entries, and can
 * produce a one-line summary of those entries. It parcels the three scalars first, then an entry
 * count, then each entry.
 */
package com.tencent.qshareanchor.act.record.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 活动计划
 */
@Keep
data class ActPlanEntity(
        val planId: Long,
        val planTitle: String,
        val planStartTime: Long,
        val activityRecordList: MutableList<PlanActEntity>
) : Parcelable {

    /**
     * Appends "type * num," for every entry and then strips the last comma; entries A×2 and B×1
     * give "A * 2,B * 1", and an empty list gives "".
     */
    fun getActivityInfo(): String {
        var info = ""
        activityRecordList.forEach {
            info = "${info}${it.activityTypeStr} * ${it.num},"
        }
        if (info.isNotEmpty()) {
            info = info.substring(0, info.length - 1);
        }
        return info
    }

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readLong(),
            mutableListOf<PlanActEntity>().apply {
                repeat(parcel.readInt()) {
                    add(PlanActEntity.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(planId)
        parcel.writeString(planTitle)
        parcel.writeLong(planStartTime)
        // The size goes first so the constructor's repeat knows how many entries to read back.
        parcel.writeInt(activityRecordList.size)
        activityRecordList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActPlanEntity> {
        override fun createFromParcel(parcel: Parcel): ActPlanEntity {
            return ActPlanEntity(parcel)
        }

        override fun newArray(size: Int): Array<ActPlanEntity?> {
            return arrayOfNulls(size)
        }
    }


}
