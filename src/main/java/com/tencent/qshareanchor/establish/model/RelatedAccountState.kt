/*
 * Holds the selection state of a related-account list and passes it between components as a
 * Parcelable. writeToParcel writes the all-selected flag as an int, then the excluded, selected
 * and default sets, each as a size followed by its users, and then the count. createFromParcel
 * must read back in exactly this order, so any new field has to go in at the same position in both
 * methods.
 */
package com.tencent.qshareanchor.establish.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tencent.qshareanchor.model.UserInfo
import java.util.LinkedHashSet

@Keep
data class RelatedAccountState(
    var isAllSelected: Boolean = false, // 是否全选标志
    val excludeUser: MutableSet<UserInfo> = LinkedHashSet(),
    val selectUser: MutableSet<UserInfo> = LinkedHashSet(),
    val defaultUser: MutableSet<UserInfo> = LinkedHashSet(),
    var count: Long = 0L //名单总数量

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RelatedAccountState> {
        /**
         * Each set is rebuilt as a LinkedHashSet, so users come back in the order they were
         * written. For example, flag true, one excluded user, empty selected and default sets and
         * count 5 are written as 1, 1, that user, 0, 0, 5.
         */
        override fun createFromParcel(parcel: Parcel): RelatedAccountState {
            val isAllSelect = parcel.readInt() != 0
            val size1 = parcel.readInt()
            val excludeSet = LinkedHashSet<UserInfo>(size1)
            repeat(size1) {
                val userInfo = UserInfo.CREATOR.createFromParcel(parcel)
                excludeSet.add(userInfo)
            }
            val size2 = parcel.readInt()
            val selectSet = LinkedHashSet<UserInfo>(size2)
            repeat(size2) {
                val userInfo = UserInfo.CREATOR.createFromParcel(parcel)
                selectSet.add(userInfo)
            }
            val size3 = parcel.readInt()
            val defaultSet = LinkedHashSet<UserInfo>(size3)
            repeat(size3) {
                val userInfo = UserInfo.CREATOR.createFromParcel(parcel)
                defaultSet.add(userInfo)
            }
            val count = parcel.readLong()
            return RelatedAccountState(isAllSelect,excludeSet,selectSet,defaultSet,count)
        }

        override fun newArray(size: Int): Array<RelatedAccountState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAllSelected) 1 else 0)
        dest.writeInt(excludeUser.size)
        excludeUser.forEach {
            it.writeToParcel(dest,0)
        }
        dest.writeInt(selectUser.size)
        selectUser.forEach {
            it.writeToParcel(dest,0)
        }
        dest.writeInt(defaultUser.size)
        defaultUser.forEach {
            it.writeToParcel(dest,0)
        }
        dest.writeLong(count)
    }

}
