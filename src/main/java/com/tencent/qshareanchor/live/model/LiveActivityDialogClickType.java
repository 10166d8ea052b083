/*
 * Four click targets for the live activity dialog, kept by @Keep.
 */
package com.tencent.qshareanchor.live.model;

import androidx.annotation.Keep;

@Keep
public enum LiveActivityDialogClickType {
    TOTAL_LIST, LUCKY, GROUP_GAVE, ISSUE_COUPONS
}
