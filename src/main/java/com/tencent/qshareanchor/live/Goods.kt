/*
 * Holds one product record and makes it Parcelable, so it can be passed through Android bundles
 * and intents. writeToParcel writes the fields in one fixed sequence, and CREATOR reads them back
 * in exactly that sequence. The boolean is stored as an int. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.tencent.qshareanchor.live

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Goods(
    var price: Long = 0,
    var primaryImage: String = "",
    var recordDuration: Long = 0,
    var recordStatus: Int = 0,
    var recordUrl: String = "",
    var saasId: Long = 0,
    var seqNo: Int = 0,
    var spuId: Long = 0,
    var status: Int = 0,
    var storeId: Long = 0,
    var storeName: String = "",
    var title: String = "",
    var isMutiSku: Boolean = false,
    var spuQuantity: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Goods> {
            // The reads must match the writes in writeToParcel one for one. Swapping any two would
            // shift every later field and give wrong values or a read failure. The `!!` throws if
            // a string slot holds null.
            override fun createFromParcel(source: Parcel) = Goods(
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readLong(),
                source.readInt(),
                source.readLong(),
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt()
            )

            override fun newArray(size: Int): Array<Goods?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(price)
            writeString(primaryImage)
            writeLong(recordDuration)
            writeInt(recordStatus)
            writeString(recordUrl)
            writeLong(saasId)
            writeInt(seqNo)
            writeLong(spuId)
            writeInt(status)
            writeLong(storeId)
            writeString(storeName)
            writeString(title)
            writeInt(if (isMutiSku) 1 else 0)
            writeInt(spuQuantity)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
