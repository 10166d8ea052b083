/*
 * Parcelable pair of two longs, maxValue then value. Both are longs, so swapping the read or write
 * order would still parse but would exchange the fields.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Discount(
    val maxValue: Long,
    val value: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(parcel)
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(maxValue)
        parcel.writeLong(value)
    }
}
