/*
 * Models a parcelable feed entry with title, tags, view count, media URLs and attached products,
 * where `titleTag` is read from the JSON key "tag". A data class would compare its array property
 * by reference, so equals and hashCode are written by hand to compare tags by content. Two entries
 * with the same tag strings are therefore equal and hash alike.
 */
package com.tencent.qshareanchor.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * @param type 视频分类枚举，2：视频
 */
@Keep
@Parcelize
data class FindEntity(
    val findId: String,
    val title: String,
    val content: String = "",
    @SerializedName("tag") val titleTag: Array<String>,
    val flag: String,
    val views: String,
    val imageUrl: String,
    val videoUrl: String = "",
    val type: Int = 2,
    val list: MutableList<FindProductEntity> = mutableListOf()
) : Parcelable {

    /**
     * Only type 2 counts as video, and because the default type is 2, an entry built without a
     * type is treated as a video.
     */
    fun isVideo(): Boolean {
        return type == 2
    }

    /**
     * Joins the tags with " | ", so ["a","b","c"] gives "a | b | c", a single tag gives just that
     * tag, and an empty array gives an empty string.
     */
    fun tag(): String {
        val sb = StringBuffer()
        titleTag.forEachIndexed { index, s ->
            sb.append(s)
            // separator only between tags
            if (index != titleTag.size - 1) {
                sb.append(" | ")
            }
        }
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FindEntity

        if (findId != other.findId) return false
        if (title != other.title) return false
        if (content != other.content) return false
        // contentEquals compares the tag arrays element by element, while list equality relies on
        // FindProductEntity's own equals.
        if (!titleTag.contentEquals(other.titleTag)) return false
        if (flag != other.flag) return false
        if (views != other.views) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (type != other.type) return false
        if (list != other.list) return false

        return true
    }

    /**
     * Folds every field into the hash in the same order that equals checks them, multiplying by 31
     * at each step.
     */
    override fun hashCode(): Int {
        var result = findId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        // contentHashCode keeps the hash consistent with the content-based contentEquals check
        // above.
        result = 31 * result + titleTag.contentHashCode()
        result = 31 * result + flag.hashCode()
        result = 31 * result + views.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        // type is already an Int, so it is added directly without calling hashCode.
        result = 31 * result + type
        result = 31 * result + list.hashCode()
        return result
    }

}
