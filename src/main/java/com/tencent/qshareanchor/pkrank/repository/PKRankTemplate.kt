/*
 * Carries a PK rank template with an id, description, name, anchor id, three PrizeEntity lists and
 * rank category integers, and moves it through an Android Parcel. writeToParcel writes the fields
 * in primary-constructor order, and each list is prefixed by its size. The private Parcel
 * constructor reads them back positionally in that same order. Its layout differs from
 * PKRankActEntity's, so one parcel cannot be read as the other.
 */
package com.tencent.qshareanchor.pkrank.repository

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PKRankTemplate(
    val activityDesc: String,
    val activityName: String,
    val anchorId: Long,
    val interactionPrize: List<PrizeEntity>,
    val newFollowerPrize: List<PrizeEntity>,
    val pkTemplateId: Long,
    val popularityPrize: List<PrizeEntity>,
    val rankCategory: List<Int>
) : Parcelable {
    /**
     * Arguments are read in primary-constructor order: interaction prizes, then new-follower
     * prizes, then pkTemplateId, then popularity prizes. Moving the readLong would hand list bytes
     * to the id.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        ArrayList<PrizeEntity>().apply {
            // A size of 0 yields an empty list, and a size of 3 reads three PrizeEntity records in
            // sequence.
            val size = parcel.readInt()
            repeat(size) { add(PrizeEntity.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<PrizeEntity>().apply {
            val size = parcel.readInt()
            repeat(size) { add(PrizeEntity.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readLong(),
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
        parcel.writeInt(interactionPrize.size)
        interactionPrize.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(newFollowerPrize.size)
        newFollowerPrize.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The template id is written between the new-follower and popularity lists to match the
        // position of its readLong in the Parcel constructor.
        parcel.writeLong(pkTemplateId)
        parcel.writeInt(popularityPrize.size)
        popularityPrize.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(rankCategory.size)
        rankCategory.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKRankTemplate> {
        override fun createFromParcel(parcel: Parcel): PKRankTemplate {
            return PKRankTemplate(parcel)
        }

        override fun newArray(size: Int): Array<PKRankTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
