/*
 * Holds one goods item's price, image, ids, title and selection and edit flags, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, with booleans stored as 1 or 0. The parcel constructor reads them back in that same
 * order, turning any nonzero int into true.
 */
package com.tencent.qshareanchor.establish.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LiveGoodsEntity(
    val price: Long,
    val primaryImage: String,
    val saasId: String,
    val spuId: Long,
    val storeId: Long,
    val title: String,
    var isDel: Boolean = false,
    var isEdit: Boolean = true,

    var isSelect: Boolean,
    var isEnable: Boolean = true,
    var isMutiSku: Boolean = false,
    var spuQuantity: Int = 0,

) : Parcelable {
    /**
     * Android uses this creator to rebuild instances and typed arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LiveGoodsEntity> {
        override fun createFromParcel(parcel: Parcel): LiveGoodsEntity {
            return LiveGoodsEntity(parcel)
        }

        override fun newArray(size: Int): Array<LiveGoodsEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel exactly, and each !! read throws if a null string
     * was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(price)
        parcel.writeString(primaryImage)
        parcel.writeString(saasId)
        parcel.writeLong(spuId)
        parcel.writeLong(storeId)
        parcel.writeString(title)
        parcel.writeInt(if (isDel) 1 else 0)
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeInt(if (isMutiSku) 1 else 0)
        parcel.writeInt(spuQuantity)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
