/*
 * Exchanges a WeChat authorization code for login data. The code and fixed app fields are posted
 * to the loginPhone endpoint on the IO dispatcher, and the raw response is emitted whether or not
 * it succeeded. A failed response is then turned into an ApiException, so it reaches the same
 * catch block as transport errors, which shows either a network tip or the server's message.
 */
package com.tencent.qshareanchor.login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.TipsToast
import retrofit2.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun LiveDataScope<DataResponse<LoginModel>>.wxLoginAction(wxCode: String?) {
    val map = HttpParams.Builder()
        .param("appId", "YOUR_WX_APP_ID")
        .param("device", "Android")
        .param("saasId", "70000001")
        .param("wxAuthCode", wxCode)
        .buildBody()
    try {
        val dataResponse: DataResponse<LoginModel> = withContext(Dispatchers.IO) {
            apiInterface.loginPhone(map)
        }
        // Emitting before the success check means observers also receive failed responses, with
        // their code and msg intact.
        emit(dataResponse)
        if (!dataResponse.success) {
            throw ApiException(dataResponse.code, dataResponse.msg)
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown; network and API errors show a tip.
        when (e) {
            is CancellationException -> throw e
            is HttpException, is IOException -> {
                TipsToast.showTips(R.string.network_error)
            }
            is ApiException -> {
                TipsToast.showTips(e.message ?: "")
            }
        }
    }
}
