/*
 * Fetches the COS ticket and emits its data into the LiveData scope on success; any failure goes
 * to CosTicketErrorCallback on the main dispatcher and nothing is emitted.
 */
package com.tencent.qshareanchor

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.model.CosTicketModel
import com.tencent.qshareanchor.network.safeApiCallError
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCosTicket(viewModel: MainViewModel, liveData: LiveDataScope<in CosTicketModel>) {
    var result: DataResponse<CosTicketModel>? = null
    val callback = CosTicketErrorCallback(viewModel)
    try {
        result = getCosTicketData()
        if (result.success) {
            result
        } else {
            throw ApiException(result.code, result.msg)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Toasts and view-state changes must run on the main thread, so this switches to Main.
            safeApiCallError(e, callback)
        }
        // Null skips the emit below.
        null
    }?.apply {
        liveData.emit(data!!)
    }
    // This runs after both success and failure, so showSuccess follows a no-network state set by
    // the callback.
    viewModel.showSuccess()
}
