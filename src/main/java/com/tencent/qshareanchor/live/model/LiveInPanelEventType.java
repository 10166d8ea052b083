/*
 * Seven live panel event kinds, with names kept by @Keep.
 */
package com.tencent.qshareanchor.live.model;

import androidx.annotation.Keep;

@Keep
public enum LiveInPanelEventType {
    GOOD_LIST, PK_RANK, RED_PAPER, CLOSE, ACTIVITY, TOOLS, CONTINUE_LIVE
}
