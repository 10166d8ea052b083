/*
 * Carries three long values for a coupon through Android parcels so they can pass between
 * components. writeToParcel and the private parcel constructor must use the same order: end,
 * start, then publish time. Otherwise the fields are swapped on read.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AcquireExpire(
    val acquireExpireEnd: Long,
    val acquireExpireStart: Long,
    val publishTime: Long
):Parcelable{
    companion object CREATOR : Parcelable.Creator<AcquireExpire> {
        override fun createFromParcel(parcel: Parcel): AcquireExpire {
            return AcquireExpire(parcel)
        }

        override fun newArray(size: Int): Array<AcquireExpire?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),//acquireExpireEnd: Long,
        parcel.readLong(),//acquireExpireStart: Long,
        parcel.readLong()//publishTime: Long
    )

    /**
     * Zero: no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(acquireExpireEnd)
        parcel.writeLong(acquireExpireStart)
        parcel.writeLong(publishTime)
    }
}
