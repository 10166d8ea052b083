package com.tencent.qshareanchor.live.entity

import androidx.annotation.Keep

/**
 * The answer to a live's push operation (fetchLiveOnlineData); callers only check that it came.
 */
@Keep
class LiveOnlineEntity
