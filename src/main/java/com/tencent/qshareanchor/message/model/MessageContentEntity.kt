/*
 * Holds a message's text, jump URL, picture URL and extra string, and lets Android pass it between
 * components as a Parcel. It writes the four strings in a fixed order and reads them back in that
 * same order.
 */
package com.tencent.qshareanchor.message.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MessageContentEntity(
    val text: String,
    val jumpUrl: String,
    val picUrl: String,
    val extra: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; each !! throws if a null string
     * comes back from the parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(jumpUrl)
        parcel.writeString(picUrl)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageContentEntity> {
        override fun createFromParcel(parcel: Parcel): MessageContentEntity {
            return MessageContentEntity(parcel)
        }

        override fun newArray(size: Int): Array<MessageContentEntity?> {
            return arrayOfNulls(size)
        }
    }
}
