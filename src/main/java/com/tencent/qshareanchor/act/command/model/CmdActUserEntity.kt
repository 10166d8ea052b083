/*
 * Carries one winning user's avatar link and nickname, and writes both strings to a Parcel with
 * the head URL first.
 */
package com.tencent.qshareanchor.act.command.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CmdActUserEntity(
    val headUrl: String,  //头像链接
    val nickname: String ,  //昵称
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headUrl)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CmdActUserEntity> {
        override fun createFromParcel(parcel: Parcel): CmdActUserEntity {
            // Kotlin evaluates arguments left to right, so the first readString becomes headUrl,
            // which matches the write order.
            return CmdActUserEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CmdActUserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
