/*
 * Holds a Long field, a stockId and a total, and parcels them as long, string, long in that order.
 * InventoryItem.CREATOR reads them back, and Inventory relies on this layout when it nests items.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InventoryItem(
    val Long: Long,
    val stockId: String,
    val total: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(Long)
        parcel.writeString(stockId)
        parcel.writeLong(total)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InventoryItem> {
            override fun createFromParcel(source: Parcel): InventoryItem {
                val Long = source.readLong()
                val stockId = source.readString()
                val total = source.readLong()
                // A null stockId read from the parcel makes the !! throw, which also ends the
                // enclosing Inventory read.
                return InventoryItem(
                    Long = Long,
                    stockId = stockId!!,
                    total = total
                )
            }

            override fun newArray(size: Int): Array<InventoryItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
