/*
 * Holds two Long bounds and an Int type for a use-expiry period, and moves them into a Parcel and
 * back.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UseExpire(
        val useExpireEnd: Long,
        val useExpireStart: Long,
        val useExpireType: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(useExpireEnd)
        parcel.writeLong(useExpireStart)
        parcel.writeInt(useExpireType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UseExpire> {
            override fun createFromParcel(parcel: Parcel): UseExpire {
                // Reads in the order writeToParcel wrote them: end, start, type. The constructor
                // also takes end first, so reordering either side would swap the two bounds.
                return UseExpire(parcel.readLong(), parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<UseExpire?> {
                return arrayOfNulls(size)
            }
        }
    }
}
