/*
 * Groups inventory items with a stock and total, and parcels them as a count, each item's own
 * fields, then stock and total. Reading mirrors that order and hands each item to
 * InventoryItem.CREATOR, so both classes' layouts must stay in step.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Inventory(
    val inventoryItems: List<InventoryItem>,
    val stock: Long,
    val total: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inventoryItems.size)
        inventoryItems.forEach {
            // Items are written inline with no marker between them, so reading depends on
            // InventoryItem consuming exactly what it wrote.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeLong(stock)
        parcel.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Inventory> {
            override fun createFromParcel(source: Parcel): Inventory {
                val inventoryItemsSize = source.readInt()
                val inventoryItems = ArrayList<InventoryItem>(inventoryItemsSize).apply {
                    var i = inventoryItemsSize
                    while (i != 0) {
                        add(InventoryItem.CREATOR.createFromParcel(source))
                        --i
                    }
                }
                // Stock and total follow all the items, so they can be read only after the loop
                // has consumed every item.
                val stock = source.readLong()
                val total = source.readInt()
                return Inventory(
                    inventoryItems = inventoryItems,
                    stock = stock,
                    total = total
                )
            }

            override fun newArray(size: Int): Array<Inventory?> {
                return arrayOfNulls(size)
            }

        }
    }
}
