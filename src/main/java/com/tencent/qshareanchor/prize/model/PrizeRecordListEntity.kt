/*
 * Holds one page of prize records together with its offset, limit and total count. Parcelling
 * writes a length prefix, then each record inline through PrizeRecordEntity's own writer, then the
 * three ints; the Creator mirrors that sequence.
 */
package com.tencent.qshareanchor.prize.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PrizeRecordListEntity(
    val prizeRecordList: List<PrizeRecordEntity>,
    val offset: Int,
    val limit: Int,
    val totalCount: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many records to decode. For example, two
        // records write 2, then two record blocks, then offset, limit and totalCount.
        parcel.writeInt(prizeRecordList.size)
        prizeRecordList.forEach { entity ->
            entity.writeToParcel(parcel, 0)
        }
        parcel.writeInt(offset)
        parcel.writeInt(limit)
        parcel.writeInt(totalCount)
    }

    class Creator : Parcelable.Creator<PrizeRecordListEntity> {
        override fun createFromParcel(inParcel: Parcel): PrizeRecordListEntity {
            val size = inParcel.readInt()
            // The list is presized to the count that was read, so adding records never grows it.
            val list = ArrayList<PrizeRecordEntity>(size)
            for (i in 0 until size) {
                list.add(PrizeRecordEntity.CREATOR.createFromParcel(inParcel))
            }
            // Arguments evaluate left to right, so the three reads land in offset, limit and
            // totalCount as written.
            return PrizeRecordListEntity(list, inParcel.readInt(), inParcel.readInt(), inParcel.readInt())
        }

        override fun newArray(size: Int): Array<PrizeRecordListEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeRecordListEntity> = Creator()
    }
}
