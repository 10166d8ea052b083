/*
 * Parcelable pair of an int type and a long value, written and read in that order. The CREATOR
 * companion is what Android uses to rebuild it from a parcel.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Condition(
    val type: Int,
    val value: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel): Condition {
            return Condition(parcel)
        }

        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
        source.readInt(), source.readLong()
    )

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(type)
        parcel.writeLong(value)
    }
}
