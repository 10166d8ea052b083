/*
 * Wraps a page of reward records with a total count and makes it parcelable. writeToParcel writes
 * a presence flag, then the list size and each record through ActRecordEntity's own writeToParcel,
 * and finally total; createFromParcel reads the same sequence back.
 */
package com.tencent.qshareanchor.act.record.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ActRecordListEntity(
    val rewardDetailDTOList: List<ActRecordEntity>?,
    val total: Int
): Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActRecordListEntity> {
            override fun createFromParcel(source: Parcel): ActRecordListEntity {
                // a leading flag tells whether the list was written at all
                val list: ArrayList<ActRecordEntity>?
                if (source.readInt() != 0) {
                    // The size read here sets how many records the loop below reads, e.g. size 3
                    // reads three entities in a row.
                    var size = source.readInt()
                    list = ArrayList(size)
                    while (size != 0) {
                        list.add(ActRecordEntity.CREATOR.createFromParcel(source))
                        size--
                    }
                } else {
                    list = null
                }
                // total comes after the records, so it is read only once the whole list has been
                // consumed.
                return ActRecordListEntity(list, source.readInt())
            }
            override fun newArray(size: Int): Array<ActRecordListEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // An empty list writes 1 then 0 and reads back as an empty list, while null writes only 0
        // and reads back as null.
        if (rewardDetailDTOList != null) {
            writeInt(1)
            writeInt(rewardDetailDTOList.size)
            for (entity in rewardDetailDTOList) {
                entity.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        writeInt(total)
    }

}
