/*
 * Carries an activity's description, name, anchor id, three PrizeEntity lists and a list of rank
 * category integers, and moves them through an Android Parcel. writeToParcel writes the fields in
 * declaration order, and each list is preceded by its size. The private Parcel constructor reads
 * them back in exactly that order. CREATOR hands that constructor to the framework, so the reader
 * and the writer must stay in lockstep.
 */
package com.tencent.qshareanchor.pkrank.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tencent.qshareanchor.pkrank.repository.PrizeEntity

@Keep
data class PKRankActEntity(
    val activityDesc: String,
    val activityName: String,
    val anchorId: Long,
    val newFollowerPrize: List<PrizeEntity>,
    val popularityPrize: List<PrizeEntity>,
    val interactionPrize: List<PrizeEntity>,
    val rankCategory: List<Int>
) : Parcelable {
    /**
     * Reads run in the same order as the writes in writeToParcel, so swapping any two steps shifts
     * every later read. A null string read here fails at the non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        ArrayList<PrizeEntity>().apply {
            // Each list is read as a count followed by that many PrizeEntity records, and a count
            // of zero gives an empty list.
            val size = parcel.readInt()
            repeat(size) { add(PrizeEntity.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<PrizeEntity>().apply {
            val size = parcel.readInt()
            repeat(size) { add(PrizeEntity.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<PrizeEntity>().apply {
            val size = parcel.readInt()
            repeat(size) { add(PrizeEntity.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Int>().apply {
            val size = parcel.readInt()
            repeat(size) { add(parcel.readInt()) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityDesc)
        parcel.writeString(activityName)
        parcel.writeLong(anchorId)
        // With two new-follower prizes and one popularity prize, the parcel holds 2, then two
        // records, then 1, then one record.
        parcel.writeInt(newFollowerPrize.size)
        newFollowerPrize.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(popularityPrize.size)
        popularityPrize.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(interactionPrize.size)
        interactionPrize.forEach {
            it.writeToParcel(parcel, 0)
        }
        // Rank categories are written as plain ints after their count, not as nested parcelables.
        parcel.writeInt(rankCategory.size)
        rankCategory.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKRankActEntity> {
        override fun createFromParcel(parcel: Parcel): PKRankActEntity {
            return PKRankActEntity(parcel)
        }

        override fun newArray(size: Int): Array<PKRankActEntity?> {
            return arrayOfNulls(size)
        }
    }
}
