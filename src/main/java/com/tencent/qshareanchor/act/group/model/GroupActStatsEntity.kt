/*
 * Carries five integer counters for one activity as a Parcelable. Every field is an int, so the
 * encoding is five writeInt and readInt calls in constructor order.
 */
package com.tencent.qshareanchor.act.group.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GroupActStatsEntity(
        val leaderPrizeStock: Int,
        val memberPrizeStock: Int,
        val participationUserNum: Int,
        val remainGroupNum: Int,
        val successGroupNum: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupActStatsEntity> = object : Parcelable.Creator<GroupActStatsEntity> {
            override fun createFromParcel(parcel: Parcel): GroupActStatsEntity {
                // Reads are positional: the arguments map to leaderPrizeStock, memberPrizeStock,
                // participationUserNum, remainGroupNum and successGroupNum only because
                // writeToParcel below writes them in that order.
                return GroupActStatsEntity(parcel.readInt(), parcel.readInt(),
                        parcel.readInt(), parcel.readInt(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<GroupActStatsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(leaderPrizeStock)
        parcel.writeInt(memberPrizeStock)
        parcel.writeInt(participationUserNum)
        parcel.writeInt(remainGroupNum)
        parcel.writeInt(successGroupNum)
    }
}
