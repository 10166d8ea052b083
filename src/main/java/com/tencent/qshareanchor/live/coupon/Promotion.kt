/*
 * Parcels a promotion as its condition followed by its discount, with no count or marker between
 * them. createFromParcel must therefore read the two in that order.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Promotion(
  val condition: Condition,
  val discount: Discount
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(p0: Parcel, p1: Int) = with(p0) {
    // Swapping these two writes without swapping the reads in createFromParcel would misalign
    // every field.
    condition.writeToParcel(this, 0)
    discount.writeToParcel(this, 0)
  }

  companion object CREATOR : Parcelable.Creator<Promotion> {
    override fun createFromParcel(p0: Parcel) = with(p0) {
      Promotion(
          Condition.CREATOR.createFromParcel(p0),
          Discount.CREATOR.createFromParcel(p0)
      )
    }

    override fun newArray(p0: Int): Array<Promotion?> {
      return arrayOfNulls(p0)
    }
  }
}
