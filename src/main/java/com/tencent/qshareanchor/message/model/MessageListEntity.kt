/*
 * Carries one page of messages along with its offset, limit and total count. The list is parcelled
 * by hand, followed by the three paging ints. Reading builds an ArrayList of the stored size
 * before it reads the ints, so any change to the write order must be mirrored in the constructor.
 */
package com.tencent.qshareanchor.message.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MessageListEntity(
    val list: List<MessageEntity>,
    val offset: Int,
    val limit: Int,
    val totalCount: Int
) : Parcelable {
    // The list is stored as its size followed by each entry
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<MessageEntity>(count).apply {
                // For a count of 3, three MessageEntity records are read back to back; a count of
                // 0 gives an empty list, and reading moves straight on to offset.
                repeat(count) { add(MessageEntity.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (entity in list) {
            entity.writeToParcel(parcel, 0)
        }
        parcel.writeInt(offset)
        parcel.writeInt(limit)
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageListEntity> {
        override fun createFromParcel(parcel: Parcel): MessageListEntity {
            return MessageListEntity(parcel)
        }

        override fun newArray(size: Int): Array<MessageListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
