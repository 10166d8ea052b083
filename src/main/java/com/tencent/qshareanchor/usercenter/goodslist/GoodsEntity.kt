/*
 * Holds one goods item's id, name, image link, price, view count and sale count, and lets it be
 * passed between Android components in a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the six fields in the same order: four strings, then two longs.
 */
package com.tencent.qshareanchor.usercenter.goodslist

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GoodsEntity(
    val id: String,
    val name: String,
    val imageLink: String,
    val price: String,
    val viewCount: Long,
    val saleCount: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageLink)
        parcel.writeString(price)
        parcel.writeLong(viewCount)
        parcel.writeLong(saleCount)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsEntity> = object : Parcelable.Creator<GoodsEntity> {
            override fun createFromParcel(parcel: Parcel): GoodsEntity {
                return GoodsEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<GoodsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
