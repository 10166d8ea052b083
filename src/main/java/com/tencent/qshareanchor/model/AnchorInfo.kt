/*
 * Holds an anchor's profile and counters and parcels them field by field. The private constructor
 * must read all sixteen values in exactly the order writeToParcel writes them. Booleans travel as
 * ints, and every string must be non-null when read.
 */
package com.tencent.qshareanchor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnchorInfo(
    val anchorId: Long,               // 主播ID
    val anchorVerified: Boolean,      // 是否已认证
    val birthday: String,             // 生日
    val detailAddress: String,        // 地址
    val hasQshare: Boolean,
    val headUrl: String,              // 头像url
    val liveLikeCount: Long,          // 喜欢数
    val liveShowCount: Int,
    val liveWatchCount: Long,         // 播放量
    val vshareCount: Long,
    val nickname: String,             // 昵称
    val backgroundUrl: String = "",   // 背景url
    val personSign: String,           // 签名
    val phone: String,                // 手机号
    val sex: Int,                     // 性别
    val wechat: String                // 微信号
) : Parcelable {
    /**
     * Arguments are positional, so backgroundUrl, which has a default, is still read from the
     * parcel at the twelfth position rather than falling back to its empty default.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(anchorId)
        // true is written as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (anchorVerified) 1 else 0)
        parcel.writeString(birthday)
        parcel.writeString(detailAddress)
        parcel.writeInt(if (hasQshare) 1 else 0)
        parcel.writeString(headUrl)
        // The counters mix Long and Int. liveShowCount alone is an Int, so a mismatched read type
        // here would shift every later field.
        parcel.writeLong(liveLikeCount)
        parcel.writeInt(liveShowCount)
        parcel.writeLong(liveWatchCount)
        parcel.writeLong(vshareCount)
        parcel.writeString(nickname)
        parcel.writeString(backgroundUrl)
        parcel.writeString(personSign)
        parcel.writeString(phone)
        parcel.writeInt(sex)
        parcel.writeString(wechat)
    }

    companion object CREATOR : Parcelable.Creator<AnchorInfo> {
        override fun createFromParcel(parcel: Parcel): AnchorInfo {
            return AnchorInfo(parcel)
        }

        override fun newArray(size: Int): Array<AnchorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
