/*
 * Three panel events: beauty, filter, and shutting the panel.
 */
package com.tencent.qshareanchor.live.model;

import androidx.annotation.Keep;

@Keep
public enum SkinCareFilterPanelEventType {
    BEAUTY, FILTER, SHUT_PANEL_EVENT_TYPE
}
