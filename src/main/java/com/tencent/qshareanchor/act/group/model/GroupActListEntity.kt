/*
 * Holds one page of activities, with offset, limit and totalCount beside the list, as a
 * Parcelable. Its parcel embeds each GroupActEntity's own layout.
 */
package com.tencent.qshareanchor.act.group.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GroupActListEntity(val activityInfoList: List<GroupActEntity>,
                              val offset: Int,
                              val limit: Int,
                              val totalCount: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the item count, then each item, then offset, limit and totalCount. For two
        // items that is count 2, item one, item two, and then the three ints.
        parcel.writeInt(activityInfoList.size)
        activityInfoList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(offset)
        parcel.writeInt(limit)
        parcel.writeInt(totalCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupActListEntity> = object : Parcelable.Creator<GroupActListEntity> {
            override fun createFromParcel(parcel: Parcel): GroupActListEntity {
                return GroupActListEntity(mutableListOf<GroupActEntity>().apply {
                    // The count is read once, when the range is built and before any item is read.
                    // A count of 0 yields an empty list.
                    for (i in 0 until parcel.readInt()) {
                        this.add(GroupActEntity.CREATOR.createFromParcel(parcel))
                    }
                }, parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<GroupActListEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
