/*
 * Carries a coupon's display settings and moves them through an Android Parcel. The private
 * constructor reads back the same order that writeToParcel writes: five strings, a scene count
 * followed by each scene, then the style type. CREATOR is the entry point for reading.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Style(
        val backgroundColor: String, // 背景颜色
        val logoUrl: String, // 商家头像
        val merchantName: String, // 商家名称
        val notice: String, // 使用须知
        val remark: String, // 券概述
        val sceneList: List<Scene>, // 使用场景
        val styleType: Int // 样式类型
) : Parcelable {
    /**
     * Each read must match writeToParcel field for field. A null string in the parcel makes !!
     * throw NullPointerException instead of building a Style.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<Scene>().apply {
                // The count is read once to build the range, so a count of 2 gives two Scene reads
                // and a count of 0 gives an empty list.
                for (i in 0 until parcel.readInt()) add(Scene.CREATOR.createFromParcel(parcel) as Scene)
            },
            parcel.readInt()) {
            }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.run {
            writeString(backgroundColor)
            writeString(logoUrl)
            writeString(merchantName)
            writeString(notice)
            writeString(remark)
            writeInt(sceneList.size)
            sceneList.forEach { it.writeToParcel(this, 0) }
            writeInt(styleType)
        }
    }

    companion object CREATOR : Parcelable.Creator<Style> {
        override fun createFromParcel(parcel: Parcel): Style {
            return Style(parcel)
        }

        override fun newArray(size: Int): Array<Style?> {
            return arrayOfNulls(size)
        }
    }
}
