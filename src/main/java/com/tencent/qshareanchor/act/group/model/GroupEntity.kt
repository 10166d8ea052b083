/*
 * Describes one opened group, holding its condition, time and leader nickname, as a Parcelable. It
 * serves as the element type of GroupActRecordEntity's list.
 */
package com.tencent.qshareanchor.act.group.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GroupEntity(val groupCondition: Int,
                       val groupTime: Long,
                       val leaderNickName: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupEntity> = object : Parcelable.Creator<GroupEntity> {
            override fun createFromParcel(parcel: Parcel): GroupEntity {
                // Reads int, long and string in the order writeToParcel writes them. The assertion
                // throws if the string slot held null.
                return GroupEntity(parcel.readInt(), parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GroupEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This layout is nested inside GroupActRecordEntity's parcel, so any extra write here would
     * shift every later record.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupCondition)
        parcel.writeLong(groupTime)
        parcel.writeString(leaderNickName)
    }
}
