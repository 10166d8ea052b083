package com.tencent.qshareanchor.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * @param coverUrl 封面URL
 * @param startTime 开播时间
 * @param title 标题
 * @param liveStatus 1 未开始，2 直播中，3 已结束,4,正在推流
 * @param planId 直播间ID
 * @param imChatId im群ID
 * @param cmdImChatId im指令群ID
 * @param pushUrl 直播推流地址
 * @param pullUrl 回看地址
 * @param isSubAnchor 是否是助播 0 不是 1是
 * @param subAnchorId 助播ID,如果是助播身份会带上此字段
 *
 */
@Keep
@Parcelize
data class LiveInfo(
    /**
     *  封面URL
     */
    val coverUrl: String,
    /**
     * 开播时间
     */
    val startTime: Long,
    /**
     * 标题
     */
    val title: String,
    /**
     *  直播间状态 1 未开始，2 直播中，3 已结束,4,正在推流
     */
    val liveStatus: Int,
    /**
     * 直播间ID
     */
    val planId: Long,
    /**
     * im群ID
     */
    val imChatId: String,
    /**
     * im指令群`ID`
     */
    val cmdImChatId: String,
    /**
     * 直播推流地址
     */
    val pushUrl: String,
    /**
     * 回看地址
     */
    val pullUrl: String,
    /**
     * 是否是助播 0 不是 1是
     */
    val isSubAnchor: Int,
    /**
     * 助播ID,如果是助播身份会带上此字段
     */
    val subAnchorId: Long,
    /**
     *  直播模式，默认为1，2为列车模式
     */
    val liveMode: Int = 1,
    /**
     * 直播间分享1关闭分享，0开启分享
     */
    val closeShare: Int = 0
) : Parcelable {

    /**
     * 是否拥有助播标记
     */
    fun hasAssistantFlag(): Boolean = subAnchorId > 0 && isSubAnchor == 1

    // 2 直播中，4 正在推流
    fun isLiving(): Boolean {
        // Both 2 (live) and 4 (pushing stream) count as live; 1, 3 and any unlisted status return
        // false, so a new live-like status must be added here.
        return liveStatus == 2 || liveStatus == 4
    }

    /**
     * 是否是列车模式
     */
    fun isTrains(): Boolean {
        // Only liveMode 2 means train mode; the default 1 and any other value return false.
        return 2 == liveMode
    }
}
