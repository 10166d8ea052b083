/*
 * Parcelable rule holding two int type codes and four nested include and exclude objects, with the
 * parcel constructor and writeToParcel required to keep the same field order.
 */
package com.tencent.qshareanchor.live.coupon

import androidx.annotation.Keep

@Keep
data class Rule(
    val adaptProductType: Int,
    val adaptStoreType: Int,
    val excludeProduct: ExcludeProduct,
    val excludeStore: ExcludeStore,
    val includeProduct: IncludeProduct,
    val includeStore: IncludeStore
) : android.os.Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, then the four nested
     * objects through their own creators.
     */
    constructor(parcel: android.os.Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            ExcludeProduct.CREATOR.createFromParcel(parcel),
            ExcludeStore.CREATOR.createFromParcel(parcel),
            IncludeProduct.CREATOR.createFromParcel(parcel),
            IncludeStore.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(adaptProductType)
        parcel.writeInt(adaptStoreType)
        // Nested objects are written inline rather than as parcelables, so each must be read back
        // with its own CREATOR, not readParcelable.
        excludeProduct.writeToParcel(parcel, 0)
        excludeStore.writeToParcel(parcel, 0)
        includeProduct.writeToParcel(parcel, 0)
        includeStore.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: android.os.Parcel): Rule {
            return Rule(parcel)
        }

        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    }

}
