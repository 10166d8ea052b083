/*
 * Holds province, city and district codes with a list of store ids, and flattens them into an
 * Android Parcel and rebuilds them from one. The writer and CREATOR.createFromParcel must keep the
 * same field order: three strings, a count, then that many longs.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExcludeStore(
    val cityCode: String,
    val districtCode: String,
    val provinceCode: String,
    val storeIds: List<Long>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityCode)
        parcel.writeString(districtCode)
        parcel.writeString(provinceCode)
        // The count goes before the ids so the reader knows how many longs to take; an empty list
        // writes only a zero.
        parcel.writeInt(storeIds.size)
        storeIds.forEach {
            parcel.writeLong(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExcludeStore> {
            override fun createFromParcel(source: Parcel): ExcludeStore {
                val cityCode = source.readString()
                val districtCode = source.readString()
                val provinceCode = source.readString()
                val storeIdsSize = source.readInt()
                val storeIds = ArrayList<Long>(storeIdsSize).apply {
                    var i = storeIdsSize
                    // Counts down from the written size, so a size of 3 reads exactly three longs
                    // and zero reads none.
                    while (i != 0) {
                        add(source.readLong())
                        --i
                    }
                }
                return ExcludeStore(
                    cityCode = cityCode!!,
                    districtCode = districtCode!!,
                    provinceCode = provinceCode!!,
                    storeIds = storeIds
                )
            }

            override fun newArray(size: Int): Array<ExcludeStore?> {
                return arrayOfNulls(size)
            }

        }
    }
}
