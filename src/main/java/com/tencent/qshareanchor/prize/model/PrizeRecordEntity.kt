/*
 * Holds one prize record and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel and the nested Creator must handle the fifteen fields in the same
 * order and with the same types, or every later field is misread. The companion CREATOR exposes
 * that Creator to the framework. status and select are var, so a record can change after it is
 * built.
 */
package com.tencent.qshareanchor.prize.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PrizeRecordEntity(
    val anchorId: Long,
    val activityId: String,
    val activityType: Int,
    val extColum: String,
    val phone: String,
    val planId: Int,
    val planTime: Long,
    val planTitle: String,
    val prize: String,
    val reason: String,
    val recordId: String,
    val sourceQid: Long,
    var status: Int,
    val uid: Long,
    var select: Boolean
): Parcelable {

    /**
     * True only for status 3. isAwarded checks 4, so the two can never both be true.
     */
    fun isAward(): Boolean {
        return status == 3
    }

    fun isAwarded(): Boolean {
        return status == 4
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(anchorId)
        parcel.writeString(activityId)
        parcel.writeInt(activityType)
        parcel.writeString(extColum)
        parcel.writeString(phone)
        parcel.writeInt(planId)
        parcel.writeLong(planTime)
        parcel.writeString(planTitle)
        parcel.writeString(prize)
        parcel.writeString(reason)
        parcel.writeString(recordId)
        parcel.writeLong(sourceQid)
        parcel.writeInt(status)
        parcel.writeLong(uid)
        // The Boolean goes out as an int, 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (select) 1 else 0)
    }

    class Creator : Parcelable.Creator<PrizeRecordEntity> {
        override fun createFromParcel(inParcel: Parcel): PrizeRecordEntity {
            // Values are read in exactly the write order, since Kotlin evaluates arguments left to
            // right. readString()!! throws if a string slot reads back null.
            return PrizeRecordEntity(inParcel.readLong()
            , inParcel.readString()!!, inParcel.readInt(), inParcel.readString()!!, inParcel.readString()!!, inParcel.readInt()
            , inParcel.readLong(), inParcel.readString()!!, inParcel.readString()!!, inParcel.readString()!!, inParcel.readString()!!, inParcel.readLong()
            , inParcel.readInt(), inParcel.readLong(), inParcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PrizeRecordEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeRecordEntity> = Creator()
    }
}
