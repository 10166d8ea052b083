/*
 * Holds one live session's data and carries it between Android components as a Parcelable.
 * writeToParcel writes every constructor field in declaration order, and CREATOR.createFromParcel
 * reads them back in the same order into the positional constructor. The two sequences must stay
 * in step: adding, removing or reordering a field in one without the other shifts every later
 * read. The nullable subAnchorId goes through a presence flag rather than a direct value.
 */
package com.tencent.qshareanchor.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.tencent.qshareanchor.login.data.LoginManager

@Keep
data class LiveEntity(
    val anchorId: Long,
    val subAnchorId: Long?,
    val subAnchorPhone: String?,
    val cover: String,
    val cover34: String,
    val endTime: String,
    val imChatId: String,
    var cmdImChatId: String,
    val liveDesc: String,
    val liveStatus: Int,
    val pauseTime: String,
    val planId: Long,
    val qshareNum: String,
    val pushUrl: String?,
    val pullUrl: String?,
    val qid: Long,
    val qxImg: String?,
    val qxName: String?,
    val qxWechat: String?,
    val replayStatus: Int,
    val startTime: String,
    val title: String,
    val closeComment: Int = 0,
    val closeShare: Int = 0,
    val liveMode: Int = 1,
    var pkActivityId: Long = 0,
    var resolution: Int = 720,
    var livePullUrlExt: String = ""
) : Parcelable {

    /**
     * Only a replayStatus of exactly -1 counts as closed; every other value, including 0, gives
     * false.
     */
    val isCloseReplay: Boolean
        get() = replayStatus == -1

    /**
     * True only for liveStatus 2 or 4; for example 1 or 3 gives false.
     */
    val isLiving: Boolean
        get() = liveStatus == 2 || liveStatus == 4

    /**
     * Reads the logged-in anchor on every access and throws NullPointerException if
     * LoginManager.loginData is null, so it may only be used after login. An entity whose anchorId
     * differs from the current login is reported as true.
     */
    val isAssistant: Boolean
        get() = anchorId != LoginManager.loginData!!.anchorId.toLong()

    /**
     * liveMode defaults to 1, so an entity built without an explicit mode gives false.
     */
    val isTrainLive: Boolean
        get() = 2 == liveMode

    companion object CREATOR : Parcelable.Creator<LiveEntity> {
        override fun createFromParcel(parcel: Parcel): LiveEntity {
            return LiveEntity(
                parcel.readLong(),
                parcel.readInt().let {
                    // A flag of 1 means a long follows; a flag of 0 means nothing follows and the
                    // field becomes null.
                    if (it != 0) parcel.readLong() else null
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveEntity?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(anchorId)
        // A Long can't be written as null with writeLong, so an int flag (1 or 0) goes first for
        // createFromParcel to check.
        if (subAnchorId != null) {
            parcel.writeInt(1)
            parcel.writeLong(subAnchorId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(subAnchorPhone)
        parcel.writeString(cover)
        parcel.writeString(cover34)
        parcel.writeString(endTime)
        parcel.writeString(imChatId)
        parcel.writeString(cmdImChatId)
        parcel.writeString(liveDesc)
        parcel.writeInt(liveStatus)
        parcel.writeString(pauseTime)
        parcel.writeLong(planId)
        parcel.writeString(qshareNum)
        parcel.writeString(pushUrl)
        parcel.writeString(pullUrl)
        parcel.writeLong(qid)
        parcel.writeString(qxImg)
        parcel.writeString(qxName)
        parcel.writeString(qxWechat)
        parcel.writeInt(replayStatus)
        parcel.writeString(startTime)
        parcel.writeString(title)
        // Fields with defaults are still written, so the reader always consumes the same fixed
        // sequence.
        parcel.writeInt(closeComment)
        parcel.writeInt(closeShare)
        parcel.writeInt(liveMode)
        parcel.writeLong(pkActivityId)
        parcel.writeInt(resolution)
        parcel.writeString(livePullUrlExt)
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
