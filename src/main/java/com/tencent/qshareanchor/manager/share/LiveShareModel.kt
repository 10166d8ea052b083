/*
 * Holds the data for sharing a live session; constructor values are set up front, while the body
 * properties below start at defaults and are assigned afterwards.
 */
package com.tencent.qshareanchor.manager.share

import androidx.annotation.Keep
import com.tencent.qshareanchor.share.ShareContentType

//房间封面，房间标题，房间主播昵称，开播时间，分享来源，主播头像，直播间id

@Keep
data class LiveShareModel(
    var planId: Long,
    var anchorId: Long,
    //分享所在界面
    var shareType: ShareLiveType,
    var liveTitle: String,
    var anchorHeader: String,
    var liveCover: String,
    var anchorNickName: String,
    var startTime: String,
    var isSharePosters: Boolean,
) {

    /**
     * Body properties are left out of the data class's equals, hashCode, toString and copy.
     */
    var roomId: Long = 0
    var qid: Long = 0
    var liveDesc: String = ""
    /**
     * Defaults to mini program content.
     */
    var type: ShareContentType = ShareContentType.TYPE_CONTENT_MINI_PROGRAM
}
