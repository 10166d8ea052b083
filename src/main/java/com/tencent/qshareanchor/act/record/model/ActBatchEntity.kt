/*
 * Wraps a single update count so it can travel as a Parcelable, stored as one int.
 */
package com.tencent.qshareanchor.act.record.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ActBatchEntity(
        val updateCount: Int
) : Parcelable {
    /**
     * Reads back the one int that writeToParcel stores, in the same position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(updateCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActBatchEntity> {
        override fun createFromParcel(parcel: Parcel): ActBatchEntity {
            return ActBatchEntity(parcel)
        }

        override fun newArray(size: Int): Array<ActBatchEntity?> {
            return arrayOfNulls(size)
        }
    }


}
