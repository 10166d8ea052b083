/*
 * Wraps the live-online-details request for a plan in a LiveData builder that emits the response
 * data once the call returns.
 */
package com.tencent.qshareanchor

import androidx.lifecycle.liveData
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.ext.showSuccess

class MainViewModel {

    fun searchLiveOnlineDetails(planId: Long) = liveData {
        val response = safeApiCall(object : IApiErrorCallback {}) {
            searchLiveOnlineDetailsApi(planId)
        }
        // Runs even when safeApiCall yields null.
        this@MainViewModel.showSuccess()
        response?.let { emit(it.data) }
    }
}
