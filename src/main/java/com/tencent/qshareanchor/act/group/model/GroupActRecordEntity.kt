/*
 * Wraps the list of groups for an activity as a Parcelable. It is encoded as a count followed by
 * each GroupEntity's own parcel layout.
 */
package com.tencent.qshareanchor.act.group.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GroupActRecordEntity(val groupInfoList: List<GroupEntity>): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many GroupEntity records to read. An empty
        // list writes just 0.
        parcel.writeInt(groupInfoList.size)
        groupInfoList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupActRecordEntity> = object : Parcelable.Creator<GroupActRecordEntity> {
            override fun createFromParcel(parcel: Parcel): GroupActRecordEntity {
                return GroupActRecordEntity(mutableListOf<GroupEntity>().apply {
                    // Each iteration consumes exactly one GroupEntity layout, so the records must
                    // sit back to back after the count.
                    for (i in 0 until parcel.readInt()) {
                        this.add(GroupEntity.CREATOR.createFromParcel(parcel))
                    }
                })
            }

            override fun newArray(size: Int): Array<GroupActRecordEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
