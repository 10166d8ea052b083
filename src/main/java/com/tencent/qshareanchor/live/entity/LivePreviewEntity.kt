/*
 * Carries a live preview's start time, status, plan id, two chat ids and push URL between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order and types, because a parcel holds only positional values.
 */
package com.tencent.qshareanchor.live.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LivePreviewEntity(
    val startTime: String,
    val liveStatus: Int,
    val planId: Long,
    val imChatId: String,
    val cmdImChatId: String,
    val pushUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivePreviewEntity> = Creator()
    }

    class Creator : Parcelable.Creator<LivePreviewEntity> {
        override fun createFromParcel(parcel: Parcel): LivePreviewEntity {
            // Reads in the order writeToParcel writes: a string, an int, a long, then three
            // strings. A null string read here throws a NullPointerException.
            return LivePreviewEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LivePreviewEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeInt(liveStatus)
        dest.writeLong(planId)
        dest.writeString(imChatId)
        dest.writeString(cmdImChatId)
        dest.writeString(pushUrl)
    }
}
