/*
 * Fetches the anchor profile on the IO dispatcher and reports any failure on the main dispatcher
 * through QueryAnchorInfoErrorCallback. On success it saves the head image, nickname and invite
 * background through LoginManager, then emits the profile. Nothing is emitted when the request
 * throws or returns success false.
 */
package com.tencent.qshareanchor

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.model.AnchorInfo
import com.tencent.qshareanchor.network.safeApiCallError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveDataScope<AnchorInfo>.queryAnchorInfo() {
    val errorCallback = QueryAnchorInfoErrorCallback()
    // Only the request itself is guarded; a failure leaves nothing to emit
    val response = try {
        val result = withContext(Dispatchers.IO) { queryAnchorInfoBody() }
        // A success-false reply becomes an ApiException, so it takes the same error path as a
        // thrown request.
        if (!result.success) throw ApiException(result.code, result.msg)
        result
    } catch (error: Throwable) {
        withContext(Dispatchers.Main) { safeApiCallError(error, errorCallback) }
        null
    } ?: return
    // A missing head URL or nickname, null or empty, is saved as an empty string.
    response.data!!.let {
        LoginManager.saveUserHeader(
            if (TextUtils.isEmpty(it.headUrl)) {
                ""
            } else
                it.headUrl!!
        )
        LoginManager.saveUserNickName(
            if (TextUtils.isEmpty(it.nickname)) {
                ""
            } else {
                it.nickname!!
            }
        )
        LoginManager.saveInviteBackground(it.backgroundUrl)
        emit(it)
    }
}
