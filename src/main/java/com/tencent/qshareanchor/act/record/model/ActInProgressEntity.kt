/*
 * Pairs a command activity with a group activity as one Parcelable. Each nested entity writes
 * itself directly into the shared parcel, with no length or null marker between them. Reading
 * therefore depends on taking the command activity first and the group activity second.
 */
package com.tencent.qshareanchor.act.record.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.group.model.GroupActEntity

@Keep
data class ActInProgressEntity(
        val commandActivity: CmdActEntity,
        val groupActivity: GroupActEntity
) : Parcelable {
    /**
     * This order must match writeToParcel; swapping either side would make each creator read the
     * other entity's fields.
     */
    constructor(parcel: Parcel) : this(
            CmdActEntity.CREATOR.createFromParcel(parcel),
            GroupActEntity.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        commandActivity.writeToParcel(parcel,0)
        groupActivity.writeToParcel(parcel,0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActInProgressEntity> {
        override fun createFromParcel(parcel: Parcel): ActInProgressEntity {
            return ActInProgressEntity(parcel)
        }

        override fun newArray(size: Int): Array<ActInProgressEntity?> {
            return arrayOfNulls(size)
        }
    }


}
