/*
 * Wraps the list of winning users for parcelling. It writes a count followed by each
 * PrizeUserEntity in turn, and the Creator reads the count and rebuilds the list through
 * PrizeUserEntity.CREATOR.
 */
package com.tencent.qshareanchor.prize.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PrizeResultListEntity(
    val winLotteryUserList: List<PrizeUserEntity>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only 0 and reads back as an empty list.
        parcel.writeInt(winLotteryUserList.size)
        winLotteryUserList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<PrizeResultListEntity> {
        override fun createFromParcel(inParcel: Parcel): PrizeResultListEntity {
            val size = inParcel.readInt()
            val list = ArrayList<PrizeUserEntity>(size)
            for (i in 0 until size) {
                // Each element consumes its own two strings from the shared parcel position.
                list.add(PrizeUserEntity.CREATOR.createFromParcel(inParcel))
            }
            return PrizeResultListEntity(list)
        }

        override fun newArray(size: Int): Array<PrizeResultListEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeResultListEntity> = Creator()
    }
}
