/*
 * Submits a request to distribute a group activity to a plan, using the activity held in
 * liveLiveData together with the logged-in anchor's ID and the given plan ID and title. The
 * request is built and sent on the IO dispatcher while a loading state is shown. The result is
 * reported through the optional callbacks. Network and timeout errors reach onFail as a generic
 * network message, and other failures as the error's message or a fallback.
 */
package com.tencent.qshareanchor.act.group.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException

class GroupActCreateViewModel : BaseViewModel() {

    val preheatLiveData = MutableLiveData<GroupActEntity>()
    val liveLiveData = MutableLiveData<GroupActEntity>()

    fun distributeGroupActivity(planId: Long,
                                planTitle: String,
                                onSuccess: (() -> Unit)? = null,
                                onFail: ((String) -> Unit)? = null) {
        // Network-absent and timeout errors get one fixed tip. Any other error passes its own
        // message on, or the commit-failure text when that message is null. The ApiException
        // thrown for an unsuccessful response is handled here as well.
        viewModelScope.safeLaunch(onError = {
            dismissLoading()
            if (it is NoNetWorkException || it is SocketTimeoutException) {
                onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
            } else {
                onFail?.invoke(it.message ?: CodeUtil.getStringFromResource(R.string.groupact_commit_failure))
            }
        }) {
            showLoading()
            // The body is built and the call made off the main thread. Only the response comes
            // back to the launching coroutine.
            val resp = withContext(Dispatchers.IO) {
                val params = HttpParams.Builder()
                        .param("anchorId", LoginManager.loginData.anchorId)
                        .param("planId", planId)
                        .param("planTitle", planTitle)
                        .param("activityId", liveLiveData.value?.activityId!!)
                        .buildBody()
                getApiInterface().distributeGroupActivity(params)
            }

            // An unsuccessful response is turned into an exception, so it ends up in the same
            // error handler as transport failures.
            if (resp.success) {
                showSuccess()
                onSuccess?.invoke()
            } else {
                throw ApiException(resp.code, resp.msg)
            }
        }
    }
}
