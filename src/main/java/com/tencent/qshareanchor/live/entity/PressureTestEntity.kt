/*
 * Holds a sequence id and four long values t1 to t4 as a Parcelable. All five fields are written
 * and read as longs in the same order.
 */
package com.tencent.qshareanchor.live.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PressureTestEntity(
    val sequenceId: Long,
    val t1: Long,
    val t2: Long,
    val t3: Long,
    val t4: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PressureTestEntity> = Creator()
    }

    class Creator : Parcelable.Creator<PressureTestEntity> {
        /**
         * Values are matched only by position, and all five share one type. Swapping two writes in
         * writeToParcel would silently swap values rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): PressureTestEntity {
            return PressureTestEntity(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PressureTestEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(sequenceId)
        dest.writeLong(t1)
        dest.writeLong(t2)
        dest.writeLong(t3)
        dest.writeLong(t4)
    }
}
