/*
 * Holds one command lottery activity and flattens it to an Android Parcel so it can be passed
 * between components. writeToParcel writes the ten fields in declaration order and CREATOR reads
 * them back in that same order, so the two lists must change together.
 */
package com.tencent.qshareanchor.act.command.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CmdActEntity(
    val anchorId: Long,  // 主播ID
    val activityId: String,  // 口令活动ID
    val command: String,  // 口令内容
    var lotteryTime: Long,  // 开奖时间
    val num: Int,
    val planId: Long,  // 计划ID
    val prize: String,  // 奖品
    val user: String,  // 指定用户
    val way: String, // 中奖方式
    val status: Int, // 活动的状态
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(anchorId)
        parcel.writeString(activityId)
        parcel.writeString(command)
        parcel.writeLong(lotteryTime)
        parcel.writeInt(num)
        parcel.writeLong(planId)
        parcel.writeString(prize)
        parcel.writeString(user)
        parcel.writeString(way)
        parcel.writeInt(status)
    }

    /**
     * Zero means the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CmdActEntity> {
        override fun createFromParcel(parcel: Parcel): CmdActEntity {
            // Arguments map by position to the constructor: Long, String, String, Long, Int, Long,
            // then three Strings and an Int. Any mismatch with writeToParcel shifts every later
            // read.
            return CmdActEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CmdActEntity?> {
            return arrayOfNulls(size)
        }
    }
}
