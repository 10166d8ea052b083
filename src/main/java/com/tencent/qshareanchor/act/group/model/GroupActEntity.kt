/*
 * Holds one group-buying activity's settings and passes it between Android components as a
 * Parcelable. writeToParcel writes the nine fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * GroupActListEntity also embeds this exact layout inside its own parcel.
 */
package com.tencent.qshareanchor.act.group.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * activityId	string	拼团活动id
activityName	string	拼团活动名称
createLimit	int	限制创建个数
createTime	long	活动创建时间
groupCondition	int	开团条件
groupLimit	int	开团奖品数
joinLimit	int	参团人数上限
leaderCouponInfo	string	开团人优惠券信息
memberCouponInfo	string	参团人优惠券信息
 */
@Keep
data class GroupActEntity(var activityId: String,
                          var activityName: String = "",
                          var createLimit: Int = 0,
                          var createTime: Long = 0,
                          var groupCondition: Int = 0,
                          var groupLimit: Int = 0,
                          var joinLimit: Int = 0,
                          var leaderCouponInfo: String = "",
                          var memberCouponInfo: String = ""): Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings, ints and one long are interleaved, so swapping any two writes shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(activityName)
        parcel.writeInt(createLimit)
        parcel.writeLong(createTime)
        parcel.writeInt(groupCondition)
        parcel.writeInt(groupLimit)
        parcel.writeInt(joinLimit)
        parcel.writeString(leaderCouponInfo)
        parcel.writeString(memberCouponInfo)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by name
         * when it unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupActEntity> = object : Parcelable.Creator<GroupActEntity> {
            override fun createFromParcel(parcel: Parcel): GroupActEntity {
                // Arguments are read positionally and must follow the write order above. Each
                // non-null assertion throws if a string slot held null.
                return GroupActEntity(parcel.readString()!!, parcel.readString()!!
                        , parcel.readInt(), parcel.readLong(), parcel.readInt()
                        , parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GroupActEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
