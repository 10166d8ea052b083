/*
 * Holds an id, name and url and moves them through a Parcel as a long followed by two strings.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Info(
    val id: Long,
    val name: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Info> {
            override fun createFromParcel(source: Parcel): Info {
                val id = source.readLong()
                val name = source.readString()
                val url = source.readString()
                // If name or url reads back as null, the !! throws a NullPointerException, so both
                // must have been written non-null.
                return Info(id, name!!, url!!)
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }
    }
}
