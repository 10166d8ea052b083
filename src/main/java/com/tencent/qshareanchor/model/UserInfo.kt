/*
 * Holds one account profile and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel writes all eleven fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two sequences must change
 * together.
 */
package com.tencent.qshareanchor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserInfo(
    val anchorId: Long,
    val createTime: String,
    val extend: String?,
    var isDefault: Boolean,
    val qid: Long,
    val qshareHeadUrl: String,
    val qshareNickname: String,
    val qshareSign: String? = "",
    val status: String,
    val updateTime: String,
    var level: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(anchorId)
        parcel.writeString(createTime)
        parcel.writeString(extend)
        // The Boolean is stored as 1 or 0, and createFromParcel maps any nonzero value back to
        // true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeLong(qid)
        parcel.writeString(qshareHeadUrl)
        parcel.writeString(qshareNickname)
        parcel.writeString(qshareSign)
        parcel.writeString(status)
        parcel.writeString(updateTime)
        parcel.writeInt(level)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // These positional reads must mirror writeToParcel. Only extend and qshareSign may
            // come back null; the other strings are asserted non-null.
            return UserInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
