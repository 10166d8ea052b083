/*
 * Wraps a list of product ids as a Parcelable, written as a count followed by each id as a long
 * and read back in that order by CREATOR.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IncludeProduct(
    val productIds: List<Long>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productIds.size)
        productIds.forEach {
            parcel.writeLong(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncludeProduct> {
            override fun createFromParcel(source: Parcel): IncludeProduct {
                val productIdSize = source.readInt()
                val productIds = ArrayList<Long>(productIdSize).apply {
                    var i = productIdSize
                    // Reads exactly the written count of longs; for ids [7, 9] the parcel holds 2,
                    // 7, 9 and this loop runs twice.
                    while (i != 0) {
                        add(source.readLong())
                        --i
                    }
                }
                return IncludeProduct(productIds)
            }

            override fun newArray(size: Int): Array<IncludeProduct?> {
                return arrayOfNulls(size)
            }

        }
    }
}
