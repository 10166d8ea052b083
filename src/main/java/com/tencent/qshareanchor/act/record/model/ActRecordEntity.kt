/*
 * Holds one reward record for display and lets it travel through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel handle the eleven fields in one fixed order, so any added or
 * reordered field must be changed in both places. The status and rewardTarget codes drive the
 * claim checks and the target label.
 */
package com.tencent.qshareanchor.act.record.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.utils.CodeUtil

/**呈现的数据**/
@Keep
data class ActRecordEntity(
    val acquireNum: Int,
    val phone: String,
    val planId: Long,
    val prizeName: String,
    val recordId: String,
    val rewardTarget: Int,
    val rewardUid: Long,
    val sendNum:Int,
    val sendTime: Long,
    var status: Int,
    var select: Boolean
): Parcelable {
    //是否显示领取
    val isAward: Boolean get() {
        // Only status 3 shows the claim option; isAwarded checks 4, so the two are never true at
        // once.
        return status == 3 //奖励状态
    }
    //是否已领取
    fun isAwarded(): Boolean{
        return status == 4
    }
    fun isPersonal(): Boolean{
        // rewardTarget 1 means personal; any other value, including 0, is not personal.
        return rewardTarget == 1
    }

    fun getRewardTargetStr(): String {
        // Any rewardTarget other than 1 gets the room label, e.g. 2 gives prize_record_prize_room.
        return CodeUtil.getStringFromResource(
            if (rewardTarget == 1) R.string.prize_record_prize_personal else R.string.prize_record_prize_room
        )
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActRecordEntity> {
            // Reads in exactly the order writeToParcel writes; phone, prizeName and recordId must
            // come back non-null or the !! throws.
            override fun createFromParcel(source: Parcel): ActRecordEntity = ActRecordEntity(
                source.readInt(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readLong(),
                source.readInt(),
                source.readLong(),
                source.readInt(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<ActRecordEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeInt(acquireNum)
            writeString(phone)
            writeLong(planId)
            writeString(prizeName)
            writeString(recordId)
            writeInt(rewardTarget)
            writeLong(rewardUid)
            writeInt(sendNum)
            writeLong(sendTime)
            writeInt(status)
            // The boolean is stored as 1 or 0; the reader treats any non-zero int as true.
            writeInt((if (select) 1 else 0))
        }
}
