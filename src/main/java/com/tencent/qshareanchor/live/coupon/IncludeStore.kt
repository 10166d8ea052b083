/*
 * Holds province, city and district codes plus store ids, and moves them through an Android
 * Parcel. The layout is three strings, a count, then the ids as longs, and createFromParcel reads
 * them back in that same order.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IncludeStore(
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
        parcel.writeInt(storeIds.size)
        storeIds.forEach {
            parcel.writeLong(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncludeStore> {
            override fun createFromParcel(source: Parcel): IncludeStore {
                // Any of the three strings read back as null makes its !! below throw a
                // NullPointerException, so all three must be written non-null.
                val cityCode = source.readString()
                val districtCode = source.readString()
                val provinceCode = source.readString()
                val storeIdsSize = source.readInt()
                val storeIds = ArrayList<Long>(storeIdsSize).apply {
                    var i = storeIdsSize
                    // Loops once per written id, so for a count of 2 it reads two longs and leaves
                    // the parcel positioned after them.
                    while (i != 0) {
                        add(source.readLong())
                        --i
                    }
                }
                return IncludeStore(
                    cityCode = cityCode!!,
                    districtCode = districtCode!!,
                    provinceCode = provinceCode!!,
                    storeIds = storeIds
                )
            }

            override fun newArray(size: Int): Array<IncludeStore?> {
                return arrayOfNulls(size)
            }

        }
    }
}
