/*
 * Loads a live plan's details on the IO dispatcher, then copies the title, description, both
 * covers and the start time into the view model's LiveData fields before calling the optional
 * callback.
 */
package com.tencent.qshareanchor.establish

import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

suspend fun CreateLiveViewModel.loadLiveData(planId: String, onSuccess: ((liveEntity: LiveEntity) -> Unit)?) {
    showLoading()
    val liveDetailsEntity = withContext(Dispatchers.IO) {
        searchLiveDetails(planId)
    }
    showSuccess()
    nameLiveData.value = liveDetailsEntity.title
    descLiveData.value = liveDetailsEntity.liveDesc
    cover11LiveData.value = liveDetailsEntity.cover
    cover34LiveData.value = liveDetailsEntity.cover34
    // startTime is read as epoch milliseconds; the Pair keeps both the text, formatted in the
    // device's default time zone, and the Date.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val startTime = simpleDateFormat.format(
        Date(liveDetailsEntity.startTime.toLong())
    )
    startTimeLiveData.value = Pair(startTime, Date(liveDetailsEntity.startTime.toLong()))
    loadDataSubAnchorPhone(liveDetailsEntity.subAnchorPhone)
    // The PK name is looked up only when the PK activity id is above zero.
    if (liveDetailsEntity.pkActivityId > 0L) {
        loadDataPkName(liveDetailsEntity.planId.toString(), liveDetailsEntity.pkActivityId.toString())
    }
    onSuccess?.invoke(liveDetailsEntity)
}
