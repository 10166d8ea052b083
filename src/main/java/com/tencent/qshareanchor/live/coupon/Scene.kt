/*
 * Parcelable description of a scene with an open flag, an id and three strings, written and read
 * in one fixed order.
 */
package com.tencent.qshareanchor.live.coupon

import androidx.annotation.Keep

@Keep
data class Scene(
    val isOpen: Boolean,
    val sceneClue: String,
    val sceneId: Long,
    val sceneName: String,
    val sceneUrl: String
) : android.os.Parcelable {
    /**
     * Reads back in write order; the Boolean comes from an int, where any non-zero value counts as
     * true.
     */
    constructor(parcel: android.os.Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 because it goes through writeInt.
        parcel.writeInt(if (isOpen) 1 else 0)
        parcel.writeString(sceneClue)
        parcel.writeLong(sceneId)
        parcel.writeString(sceneName)
        parcel.writeString(sceneUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<Scene> {
        override fun createFromParcel(parcel: android.os.Parcel): Scene {
            return Scene(parcel)
        }

        override fun newArray(size: Int): Array<Scene?> {
            return arrayOfNulls(size)
        }
    }

}
