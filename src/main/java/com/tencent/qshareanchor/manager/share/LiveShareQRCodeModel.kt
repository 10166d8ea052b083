/*
 * Holds one record of live-session fields for a share QR code; every property except
 * liveShareQrCode is typed Any, so readers must cast them before use.
 */
package com.tencent.qshareanchor.manager.share

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; liveShareQrCode alone has a
 * default, so constructor calls may leave it out.
 */
@Keep
data class LiveShareQRCodeModel(
  var anchorId: Any,
  var anchorImg: Any,
  var anchorName: Any,
  var avatar: Any,
  var cover34Url: Any,
  var coverUrl: Any,
  var currentTime: Any,
  var endTime: Any,
  var fromNow: Any,
  var imChatId: Any,
  var isLiveSubscribe: Any,
  var liveDesc: Any,
  var liveShareQrCode: String = "",
  var name: Any,
  var needHide: Any,
  var noticeSubCount: Any,
  var pkId: Any,
  var planId: Any,
  var qid: Any,
  var replayStatus: Any,
  var roomId: Any,
  var startTime: Any,
  var status: Any,
  var subscribeCount: Any,
  var thumbsUpCount: Any,
  var title: Any,
  var totalWatchCount: Any,
  var watchCount: Any,
  var wxGroupQrCode: Any,
  var wxId: Any,
  var wxQrCode: Any
)
