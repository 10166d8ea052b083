/*
 * Parcels a list of product ids as a length prefix followed by each id. For ids 5 and 9 it writes
 * 2, 5, 9; an empty list writes just 0.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExcludeProduct(
    val productIds: List<Long>
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ExcludeProduct> {
        override fun createFromParcel(parcel: Parcel): ExcludeProduct {
            return ExcludeProduct(parcel)
        }

        override fun newArray(size: Int): Array<ExcludeProduct?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
        mutableListOf<Long>()
            .apply {
                // The count comes first and bounds the loop, so reading stops exactly after the
                // ids this object wrote.
                val size = source.readInt()
                for (index in 0 until size) {
                    add(source.readLong())
                }
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(productIds.size)
        productIds.forEach { parcel.writeLong(it) }
    }
}
