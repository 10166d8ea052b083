/*
 * A parcelable prize that applies to a range of rankings, marked @Keep so its fields survive code
 * shrinking. writeToParcel and Creator.createFromParcel must handle the four fields in the same
 * order.
 */
package com.tencent.qshareanchor.pkrank.repository

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PrizeEntity(
    val maxRanking: Int,
    val minRanking: Int,
    val prizeDesc: String,
    val prizeName: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order matters: createFromParcel reads two ints, then two strings, by position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(maxRanking)
            writeInt(minRanking)
            writeString(prizeDesc)
            writeString(prizeName)
        }
    }

    class Creator : Parcelable.Creator<PrizeEntity> {
        /**
         * Arguments are evaluated in order, so the first readInt becomes maxRanking. A null string
         * read back becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel) = PrizeEntity(
            parcel.readInt(), parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<PrizeEntity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeEntity> = Creator()
    }
}
