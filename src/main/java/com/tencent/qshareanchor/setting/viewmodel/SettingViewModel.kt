/*
 * Wraps the settings screen's server calls: renaming, COS upload tickets, file upload, saving
 * avatar and invite-background URLs, and the privacy protection state. Each request method calls
 * the base class's showLoading at once and showSuccess or dismissLoading when it finishes, with
 * error text shown as a toast. Anchor and saas ids are read from LoginManager.loginData when each
 * request runs. uploadCos needs the CosTicketModel that getCosTicket emits, and the URL it reports
 * back has the String type that uploadUserHeader and uploadInviteBackground take.
 */
package com.tencent.qshareanchor.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.CosManager
import com.tencent.qshareanchor.model.CosTicketModel
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingViewModel : BaseViewModel() {

    /**
     * Set only by operateProtectState after a successful response. It holds the server's status
     * value, which may itself be null.
     */
    val protectStatus = MutableLiveData<Int?>()

    /**
     * Loading starts when this method is called, but the request inside liveData only starts once
     * the returned LiveData has an active observer.
     */
    fun updateName(nickname: String): LiveData<Any> {
        showLoading()

        return liveData {
            // On failure, safeApiCall runs the callback and yields null. onError toasts the server
            // message and onNetworkError toasts a network error string.
            val dataResponse = safeApiCall(responseFunction = {
                apiInterface.updateName(HttpParams.Builder()
                    .param("nickname", nickname)
                    .param("anchorId", LoginManager.loginData.anchorId)
                    .param("saasId", LoginManager.loginData.saasId)
                    .buildBody())
            }, callback = object : IApiErrorCallback {
                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }

                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }
            })
            // Nothing is emitted when the call failed, but showSuccess below still runs, so
            // observers get no value while the loading state still ends.
            dataResponse?.let { emit(it.data!!) }
            showSuccess()
        }
    }

    /**
     * Every parameter is fixed, so each call asks for a ticket of the same kind. The emitted model
     * is what uploadCos expects.
     */
    fun getCosTicket(): LiveData<CosTicketModel> {
        showLoading()
        return liveData {
            val dataResponse = safeApiCall(responseFunction = {
                apiInterface.getCosTicket(HttpParams.Builder()
                    .param("bizName", "material")
                    .param("buckType", 0)
                    .param("materialType", 1)
                    .param("subAccount", "70000001")
                    .param("dirType", 1)
                    .buildBody())
            }, callback = object : IApiErrorCallback {
                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }

                override fun onNetworkError() {
                    // This resolves the resource to text through CodeUtil, while the other
                    // callbacks pass the resource id straight to showTips.
                    TipsToast.showTips(CodeUtil.getStringFromResource(R.string.network_error))
                }
            })
            dataResponse?.let { emit(it.data!!) }
            showSuccess()
        }
    }

    /**
     * Reports through resultCall instead of LiveData. It gives true with the uploaded object's
     * access URL, or false with an empty string.
     */
    fun uploadCos(path: String, model: CosTicketModel, resultCall: (success: Boolean, absolutePath: String) -> Unit) {
        showLoading()
        val file = CosManager.uploadUserHeader(path, model, object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                // If the SDK gives a null result, resultCall is never called, though loading is
                // still ended.
                result?.let {
                    resultCall(true, it.accessUrl)
                }
                showSuccess()
            }

            override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                resultCall(false, "")
                // The failure path also calls showSuccess, so the loading state ends either way.
                showSuccess()
            }

        }, { _, _->

        }, { _ ->

        })

        val uploadId = file.uploadId
    }

    /**
     * Sends an uploaded avatar URL to the server, with the same loading and error handling as
     * updateName.
     */
    fun uploadUserHeader(headUrl: String): LiveData<Any> {
        showLoading()
        return liveData {
            val dataResponse = safeApiCall(responseFunction = {
                apiInterface.uploadUserHeader(HttpParams.Builder()
                        .param("headUrl", headUrl)
                        .param("anchorId", LoginManager.loginData.anchorId)
                        .param("saasId", LoginManager.loginData.saasId)
                        .buildBody())
            }, callback = object : IApiErrorCallback {
                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }

                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }
            })
            dataResponse?.let { emit(it.data!!) }
            showSuccess()
        }
    }

    /**
     * Same flow as uploadUserHeader, but sends the URL under backgroundUrl.
     */
    fun uploadInviteBackground(backgroundUrl: String): LiveData<Any> {
        showLoading()
        return liveData {
            val dataResponse = safeApiCall(responseFunction = {
                apiInterface.uploadInviteBackground(HttpParams.Builder()
                        .param("backgroundUrl", backgroundUrl)
                        .param("anchorId", LoginManager.loginData.anchorId)
                        .param("saasId", LoginManager.loginData.saasId)
                        .buildBody())
            }, callback = object : IApiErrorCallback {
                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }

                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }
            })
            dataResponse?.let { emit(it.data!!) }
            showSuccess()
        }
    }

    //获取/更新 隐私保护状态
    fun operateProtectState(status: Int? = null) {
        // The first lambda handles any exception from the block, including the ApiException thrown
        // below. It clears loading and shows the message, or a fixed fallback text when the
        // message is null.
        viewModelScope.safeLaunch({
            dismissLoading()
            TipsToast.showTips(it.message ?: "获取/更新 隐私保护状态失败")
        }) {
            showLoading()
            val response = withContext(Dispatchers.IO) {
                // Without a status the request only reads the current state. With one, the added
                // status field makes it an update.
                val httpParams = HttpParams.Builder()
                    .param("anchorId", LoginManager.loginData.anchorId)
                if (status != null) {
                    httpParams.param("status", status)
                }
                apiInterface.rankProtectState(httpParams.buildBody())

            }
            dismissLoading()
            if (response.success) {
                // This runs after withContext returns, back in viewModelScope's context, so
                // setting the value directly here matches LiveData's main-thread rule.
                protectStatus.value = response.data!!.status
            } else {
                // Throwing sends a failed response to the error lambda above, so success and
                // failure both end the loading state.
                throw ApiException(response.code, response.msg)
            }
        }
    }

}
