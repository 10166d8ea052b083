/*
 * Holds a winning user's avatar URL and nickname, and parcels them as two strings read back in the
 * same order.
 */
package com.tencent.qshareanchor.prize.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PrizeUserEntity(
    val headUrl: String,
    val nickname: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headUrl)
        parcel.writeString(nickname)
    }

    class Creator : Parcelable.Creator<PrizeUserEntity> {
        override fun createFromParcel(inParcel: Parcel): PrizeUserEntity {
            // headUrl is read first, matching writeToParcel. A null string read back throws
            // through !!.
            return PrizeUserEntity(inParcel.readString()!!, inParcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PrizeUserEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeUserEntity> = Creator()
    }
}
