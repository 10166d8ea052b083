/*
 * Holds three receive limits and parcels them as three ints in a fixed order: the daily count,
 * then the per-person daily count, then the per-person count.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReceiveLimit(
  val dailyLimitCount: Int,
  val personDailyLimitCount: Int,
  val personLimitCount: Int
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(p0: Parcel, p1: Int) = with(p0) {
    writeInt(dailyLimitCount)
    writeInt(personDailyLimitCount)
    writeInt(personLimitCount)
  }

  companion object CREATOR : Parcelable.Creator<ReceiveLimit> {
    override fun createFromParcel(p0: Parcel) = with(p0) {
      // The positional readInt calls must match the write order in writeToParcel, or the values
      // land in the wrong fields.
      ReceiveLimit(
          readInt(),
          readInt(),
          readInt()
      )
    }

    override fun newArray(p0: Int): Array<ReceiveLimit?> {
      return arrayOfNulls(p0)
    }
  }
}
