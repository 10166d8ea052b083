/*
 * Carries the statistics of a finished live broadcast and lets Android move them between
 * components through a Parcel. writeToParcel writes the twelve fields in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order with matching Long, Int and
 * String reads, so adding or reordering a field means changing both together.
 */
package com.tencent.qshareanchor.liveend

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LiveEndEntity(
        val commentNum: Long,
        val favourNum: Long,
        val maxOnlineNum: Long,
        val newFansNum: Long,
        val replay: Int,  // 回放开启状态，-1-关闭
        val replayUrl: String,
        val shareNum: Long,
        val watchCount: Long,
        val totalWatchCount: Long,
        val qshareNum: Long,
        val startTime: Long,
        val endTime: Long) : Parcelable {

    /**
     * Only -1 counts as closed, so any other value, including 0, reports replay as open.
     */
    fun isCloseReplay() = replay == -1

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android looks up when it rebuilds the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEndEntity> = Creator()
    }

    class Creator : Parcelable.Creator<LiveEndEntity> {
        override fun createFromParcel(parcel: Parcel) = LiveEndEntity(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong())

        override fun newArray(size: Int): Array<LiveEndEntity?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * apply returns the Parcel, and the trailing let {} discards it so the override returns Unit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.apply {
        writeLong(commentNum)
        writeLong(favourNum)
        writeLong(maxOnlineNum)
        writeLong(newFansNum)
        writeInt(replay)
        writeString(replayUrl)
        writeLong(this@LiveEndEntity.shareNum)
        writeLong(watchCount)
        writeLong(totalWatchCount)
        writeLong(qshareNum)
        writeLong(startTime)
        writeLong(endTime)
    }.let {}
}
