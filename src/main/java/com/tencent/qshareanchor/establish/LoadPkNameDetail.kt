/*
 * Fetches the PK template detail on the IO dispatcher and publishes its activity name to
 * pkNameLiveData.
 */
package com.tencent.qshareanchor.establish

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateLiveViewModel.loadPkNameDetail(planId: String, pkId: String) {
    val detailEntity = withContext(Dispatchers.IO) {
        fetchTemplateDetail(planId, pkId)
    }
    pkNameLiveData.value = detailEntity.activityName
}
