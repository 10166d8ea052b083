/*
 * Starts a command lottery activity for the logged-in anchor by posting the plan, prize and rule
 * fields to the server, then reports the outcome through optional callbacks. The work runs in
 * viewModelScope through safeLaunch. Loading is shown, the request is built and sent on the IO
 * dispatcher, and an unsuccessful response is turned into an ApiException, so a single onError
 * block handles both transport errors and server errors.
 */
package com.tencent.qshareanchor.act.command.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess

import java.net.SocketTimeoutException

class CmdActViewModel : BaseViewModel() {
    fun createCommandActivity(
        planId: Long,
        duration: Int,
        prize: String,
        num: Int,
        user: String,
        way: String,
        command: String,
        onSuccess: ((responseEntity: CmdActEntity) -> Unit)? = null,
        onFail: ((errorStr: String) -> Unit)? = null,
    ) {
        // Network-unavailable and timeout errors map to a generic network tip. Any other error
        // passes its own message, or a fallback commit-failure string when that message is null.
        viewModelScope.safeLaunch(onError = {
            dismissLoading()
            if (it is NoNetWorkException || it is SocketTimeoutException) {
                onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
            } else {
                onFail?.invoke(it.message ?: CodeUtil.getStringFromResource(R.string.prize_commit_failure))
            }
        }) {
            showLoading()
            // Building the body and making the call run off the main thread. The coroutine then
            // resumes on the launching context before the callbacks run.
            val responseData = withContext(Dispatchers.IO) {
                val body = HttpParams.Builder()
                    .param("anchorId", LoginManager.loginData.anchorId)
                    .param("planId", planId)
                    .param("duration", duration)
                    .param("prize", prize)
                    .param("num", num)
                    .param("user", user)
                    .param("way", way)
                    .param("command", command)
                    .buildBody()
                apiInterface.startCommandActivity(body)
            }
            if (responseData.success) {
                showSuccess()
                onSuccess?.invoke(responseData.data!!)
            } else {
                // Throwing here sends server-reported failures to the onError handler above, which
                // also dismisses loading.
                throw ApiException(responseData.code, responseData.msg)
            }
        }
    }
}
