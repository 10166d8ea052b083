/*
 * Holds a list of activity plans and a total count as a Parcelable whose list may be null. A
 * presence flag comes before the list, so null and empty lists stay distinct across parcelling.
 */
package com.tencent.qshareanchor.act.record.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 活动计划列表
 */

@Keep
data class ActPlanListEntity(
        var recordList: MutableList<ActPlanEntity>?,
        val total: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                mutableListOf<ActPlanEntity>().apply {
                    repeat(parcel.readInt()) {
                        add(ActPlanEntity.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A non-null list writes flag 1, then its size, then each plan.
        if (recordList != null) {
            parcel.writeInt(1)
            parcel.writeInt(recordList!!.size)
            recordList!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The total is written after the list in both branches, matching the constructor's read
        // order.
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActPlanListEntity> {
        override fun createFromParcel(parcel: Parcel): ActPlanListEntity {
            return ActPlanListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ActPlanListEntity?> {
            return arrayOfNulls(size)
        }
    }


}
