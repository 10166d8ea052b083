/*
 * Wraps a message's id, title, type, read value and time around its content. Parcelling writes the
 * content's strings inline between the title and the type, without a separate Parcelable marker,
 * so the writer and the reader must agree on that exact layout.
 */
package com.tencent.qshareanchor.message.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MessageEntity(
    val id: Long,
    val title: String,
    val content: MessageContentEntity,
    val type: Int,
    val read: Int,
    var time: Long
) : Parcelable {
    /**
     * Calls the content creator directly at the point where writeToParcel emitted the content
     * fields, so the read order mirrors the write order.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        MessageContentEntity.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        content.writeToParcel(parcel, 0)
        parcel.writeInt(type)
        parcel.writeInt(read)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageEntity> {
        override fun createFromParcel(parcel: Parcel): MessageEntity {
            return MessageEntity(parcel)
        }

        override fun newArray(size: Int): Array<MessageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
