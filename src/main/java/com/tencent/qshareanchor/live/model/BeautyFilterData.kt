/*
 * Mutable state for one entry of a beauty or filter panel. Every field has a default: tabType is
 * BEAUTY and the rest are zero or false.
 */
package com.tencent.qshareanchor.live.model

import androidx.annotation.Keep

@Keep
data class BeautyFilterData(
    var tabType: SkinCareFilterPanelEventType = SkinCareFilterPanelEventType.BEAUTY,
    var typeImageIds: Int = 0,
    var typeNameIds: Int = 0,
    var beautyType: Int = 0,
    var progress: Int = 0,
    var isSelector: Boolean = false,
    var filterBitmapId: Int = 0
)
