/*
 * Wraps the winning users of a command activity and parcels them as a count followed by each
 * user's own fields. CmdActUserEntity's writer and reader do the work for each item, so this list
 * format depends on theirs.
 */
package com.tencent.qshareanchor.act.command.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CmdActResultListEntity(
    val winLotteryUserList: List<CmdActUserEntity> // 中奖用户列表
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(winLotteryUserList.size)
        winLotteryUserList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CmdActResultListEntity> {
        override fun createFromParcel(parcel: Parcel): CmdActResultListEntity {
            val size = parcel.readInt()
            val mutableList = mutableListOf<CmdActUserEntity>()
            var sizeTemp = size
            // Reads back as many users as the count written first, so a size of 3 yields three
            // users read one after another and a size of 0 yields an empty list.
            while (sizeTemp != 0) {
                mutableList.add(CmdActUserEntity.createFromParcel(parcel))
                sizeTemp--
            }
            return CmdActResultListEntity(mutableList)
        }

        override fun newArray(size: Int): Array<CmdActResultListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
