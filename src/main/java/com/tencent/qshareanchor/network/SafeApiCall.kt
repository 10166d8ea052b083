/*
 * Runs suspend network requests on the IO dispatcher, treats a DataResponse whose success flag is
 * false as an ApiException, and turns any thrown error into a null result plus a callback on the
 * main thread. safeApiCall takes a ready callback, while safeApiCallSimple builds one from an
 * ApiErrorCallbackConfig through safeApiCallSimpleCallback. safeApiCallError sorts errors by type,
 * and for the AUTH_FAIL code also calls handleAuthFail, which shows a re-login dialog over the top
 * activity.
 */
package com.tencent.qshareanchor.network

import androidx.fragment.app.FragmentActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.dialog.MessageDialog
import com.tencent.qshareanchor.login.LoginChooseLoginTypeActivity
import com.tencent.qshareanchor.manager.QShareActivityManager
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.CodeUtil
import android.app.Dialog
import android.content.Intent
import retrofit2.HttpException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val SUCCESS = "Success"
const val NO_SERVICE = "NO_SERVICE"
const val UNSPECIFIED = "UNSPECIFIED"

const val FAIL = "FAIL"
const val REQUEST_ERROR = "REQUEST_ERROR"
const val ACCESS_ILLEGAL = "ACCESS_ILLEGAL"
/**
 * The one server code that safeApiCallError handles apart from the rest: it triggers onAuthFail
 * and the re-login dialog instead of onError.
 */
const val AUTH_FAIL = "AUTH_FAIL"
const val SAMS_NO_NET_WORK = "SAMS_NO_NET_WORK"

/**
 * Code passed to onError for errors that carry no server code, such as HTTP failures and
 * unexpected exceptions.
 */
const val COMMON_ERROR = "COMMON_ERROR"

suspend inline fun <T> safeApiCall(callback: IApiErrorCallback, crossinline responseFunction: suspend () -> T): T? {
    return try {
        val response = withContext(Dispatchers.IO) {
            responseFunction()
        }
        // If T is not a DataResponse this cast throws ClassCastException, which the catch below
        // reports as COMMON_ERROR with "common error!".
        response as DataResponse<*>
        if (response.success) {
            response
        } else {
            throw ApiException(response.code, response.msg)
        }
    } catch (e: Throwable) {
        // Callbacks may touch views, so they are delivered on the main thread before null is
        // returned.
        withContext(Dispatchers.Main) {
            safeApiCallError(e, callback)
        }
        null
    }
}

suspend inline fun <T> safeApiCallSimple(
    config: ApiErrorCallbackConfig.() -> Unit = {}, crossinline responseFunction: suspend () -> T
): T?
{
    // The caller's block fills in the handlers first, so the callback built next already routes to
    // them.
    val apiConfig = ApiErrorCallbackConfig().apply(config)
    val callback: IApiErrorCallback = apiConfig.safeApiCallSimpleCallback()

    return try {
        val response = withContext(Dispatchers.IO) {
            responseFunction()
        }
        response as DataResponse<*>
        if (response.success) {
            response
        } else {
            throw ApiException(response.code, response.msg)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            safeApiCallError(e, callback)
        }
        null
    }
}

/**
 * The error half of safeApiCall, for callers that make the request themselves: reports [e] to
 * [callback] (on the main thread, where the callers switch before calling it).
 */
fun safeApiCallError(e: Throwable, callback: IApiErrorCallback) {
    LogUtil.e(e)
    when (e) {
        is HttpException -> callback.onError(COMMON_ERROR, "http error ${e.code()}")
        is ApiException -> {
            when (e.code) {
                AUTH_FAIL -> {
                    callback.onAuthFail()
                    // The callback runs first, then the dialog is shown over whatever activity is
                    // on top.
                    handleAuthFail()
                }
                else -> callback.onError(e.code, e.message ?: "")
            }
        }
        is IOException -> callback.onNetworkError()
        else -> callback.onError(COMMON_ERROR, "common error!")
    }
}

/**
 * The callback safeApiCallSimple reports through: each error goes to this config's handlers.
 */
fun ApiErrorCallbackConfig.safeApiCallSimpleCallback(): IApiErrorCallback {
    val apiConfig = this
    return object : IApiErrorCallback {
        override fun onNetworkError() {
            apiConfig.onNetWorkErrorCall()
        }

        override fun onError(code: String, msg: String) {
            apiConfig.onErrorCall(code, msg)
        }

        override fun onAuthFail() {
            // Runs the interface's default onAuthFail before the config's own handler.
            super.onAuthFail()
            apiConfig.onAuthFailCall()
        }
    }
}

fun handleAuthFail() {
    try {
        // If the top activity is null or not a FragmentActivity, the cast throws, the catch logs
        // it, and no dialog appears.
        val activity = QShareActivityManager.top() as FragmentActivity
        MessageDialog.Builder(activity)
            .setTitle("")
            .setMessage(CodeUtil.getStringFromResource(R.string.common_retry_login))
            .setCancel(R.string.cancel)
            .setCancelable(false)
            .setConfirmTxtColor(CodeUtil.getColorFromResource(R.color.color_f7452b))
            .setConfirm(R.string.confirm)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: Dialog?) {
                    // Clears the managed activities before login opens, so the user cannot
                    // navigate back into the screens that failed auth.
                    QShareActivityManager.clear()
                    val intent = Intent(MainApplication.getInstance(), LoginChooseLoginTypeActivity::class.java)
                    // The intent is started from the application context rather than an activity,
                    // which requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("export", "export")
                    MainApplication.getInstance().startActivity(intent)
                }

                override fun onCancel(dialog: Dialog?) {
                    //Not Impl
                }
            })
            .show()
    } catch (e: Exception) {
        LogUtil.d("handleAuthFail", e)
    }
}
