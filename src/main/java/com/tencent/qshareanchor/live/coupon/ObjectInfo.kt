/*
 * Holds a list of Info items and parcels them as a count followed by each item in list order.
 * createFromParcel reads the count and then rebuilds exactly that many Info items in the same
 * order.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ObjectInfo(
  val String: List<Info>
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(p0: Parcel, p1: Int) = with(p0) {
    writeInt(String.size)
    String.forEach {
      it.writeToParcel(this, 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<ObjectInfo> {
    override fun createFromParcel(p0: Parcel) = with(p0) {
      val size = readInt()
      // The list is presized to the count that was written first. A count of 0 yields an empty
      // list.
      val list = ArrayList<Info>(size)
      repeat(size) {
        list.add(Info.CREATOR.createFromParcel(p0))
      }
      ObjectInfo(list)
    }

    override fun newArray(p0: Int): Array<ObjectInfo?> {
      return arrayOfNulls(p0)
    }
  }
}
