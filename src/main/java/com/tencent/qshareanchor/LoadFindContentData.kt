/*
 * Returns the raw first page of six find-content items, unwrapped.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.network.apiInterface

suspend inline  fun loadFindContentData() =
    apiInterface.findContentByShopId("shopId", 1, 6)
