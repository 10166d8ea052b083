/*
 * Backs the phone and WeChat login screens. Each request method calls showLoading, then returns a
 * liveData builder whose block runs only once the LiveData has an active observer, and calls
 * showSuccess to end the loading state. A 60-second CountDownTimer drives the verification-code
 * button: it rewrites the mGetVerification label and reports through mListen whether the button
 * may be pressed. setListeren must run before mStartTimer, and onCleared cancels any running
 * timer.
 */
package com.tencent.qshareanchor.login.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.model.BindWXModle
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.login.model.ProvidersInfo
import com.tencent.qshareanchor.login.model.RegisterModel
import com.tencent.qshareanchor.login.model.WXINfoModel
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCallError
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

class LoginPhoneLoginViewModel : BaseViewModel() {
    /**
     * Lateinit, so a timer tick that fires before setListeren has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListen: (isable: Boolean) -> Unit
    /**
     * The button label bound through data binding; the timer replaces it with a countdown, then
     * with a retry label.
     */
    var mGetVerification = ObservableField("获取验证码")
    var mPhoneNumber = ObservableField("")
    val serviceInfo = MutableLiveData<ProvidersInfo>()
    private var mTimer: CountDownTimer? = null

    fun setListeren(listener: (isable: Boolean) -> Unit) {
        this.mListen = listener
    }

    // 开启计时器
    fun mStartTimer() {
        // Cancelling first means a second press restarts the countdown, so two timers never write
        // the label at the same time.
        mTimer?.cancel()
        // The timer runs 60000 ms and ticks every 1000 ms; for example, l = 59400 shows 59 because
        // l / 1000 is integer division.
        mTimer = object : CountDownTimer(60000, 1000) {

            //计时过程
            override fun onTick(l: Long) {
                // Called on every tick, so the button stays disabled for the whole countdown.
                mListen(false)
                mGetVerification.set("重新发送（${(l / 1000).toString()})")
            }

            //计时完毕的方法
            override fun onFinish() {
                mListen(true)
                mGetVerification.set("重新获取")
            }
        }.start()
    }

    override fun onCleared() {
        // Stops ticks from calling mListen and the view listener after the ViewModel is gone.
        mTimer?.cancel()
        mTimer = null
        super.onCleared()
    }


    fun checkPhone(phone: String = ""): LiveData<Boolean> {
        // Loading starts when this method is called, but the check runs only when the returned
        // LiveData is observed.
        showLoading(false)
        return liveData {
            CheckPhoneBlock(this@LoginPhoneLoginViewModel, phone).run(this)
        }
    }

    fun checkPhoneBindWechat(
        phone: String = "",
        wxOpenId: String = "",
        wxUnionId: String = ""
    ): LiveData<Boolean> {
        showLoading(false)
        return liveData {
            // The block takes the WeChat ids before the phone, which is not the order of this
            // method's parameters.
            CheckPhoneBindWechatBlock(this@LoginPhoneLoginViewModel, wxOpenId, wxUnionId, phone).run(this)
        }
    }

    /**
     * Unlike the other request methods, this one never calls showLoading.
     */
    fun getPhoneCode(phone: String) = liveData<Any> {
        getPhoneCodeAction(phone)
    }

    fun loginPhone(
        phone: String,
        code: String
    ): LiveData<DataResponse<LoginModel>> {
        showLoading(false)
        return liveData<DataResponse<LoginModel>> {
            try {
                val body = HttpParams.Builder()
                    .param("appId", "YOUR_WX_APP_ID")
                    .param("device", "Android ")
                    .param("phone", phone)
                    .param("phoneCaptcha", code)
                    .param("saasId", "70000001")
                    .buildBody()
                // The request runs on the IO dispatcher; the rest of the liveData block stays on
                // the main thread.
                val response = withContext(Dispatchers.IO) { requestLoginPhone(body) }
                showSuccess()
                // Observers get the response even when success is false; the throw that follows
                // only turns it into a tip.
                this.emit(response)
                if (!response.success) {
                    throw ApiException(response.code, response.msg)
                }
            } catch (e: Throwable) {
                // Loading also ends on failure, before the error is sorted by type.
                showSuccess()
                // Cancellation is rethrown; network and API errors show a tip.
                if (e is CancellationException) {
                    // Rethrowing lets liveData cancel cleanly when the observer goes away or the
                    // scope ends.
                    throw e
                } else if (e is HttpException || e is IOException) {
                    TipsToast.showTips(R.string.network_error)
                } else if (e is ApiException) {
                    // A null message produces an empty tip.
                    TipsToast.showTips(e.message ?: "")
                }
            }
        }
    }

    fun wxLogin(wxCode: String): LiveData<DataResponse<LoginModel>> {
        showLoading(false)
        return liveData {
            wxLoginAction(wxCode)
        }
    }


    fun getWxInfo(wxAuthCode: String): LiveData<WXINfoModel> {
        showLoading(false)
        return liveData {
            getWxInfoAction(this@LoginPhoneLoginViewModel, wxAuthCode)
        }
    }

    fun register(
        avatarUrl: String,
        nickName: String,
        phone: String,
        phoneCaptcha: String,
        wxId: String,
        wxOpenId: String,
        type: Int,
        whiteListError: () -> Unit,
        registerInError: () -> Unit,
        inviteCode: String = "",
        wxUnionId: String
    ): LiveData<RegisterModel> {
        showLoading(false)
        return liveData {
            // The two callbacks are handed on unchanged, so registerAction decides when each one
            // runs.
            registerAction(
                this@LoginPhoneLoginViewModel,
                whiteListError,
                registerInError,
                avatarUrl, nickName, phone, phoneCaptcha, wxId, wxOpenId, type, inviteCode, wxUnionId
            )
        }
    }

    fun getServiceName(inviteCode: String) {
        // A failure shows ServiceNameErrorHandler's warning; serviceInfo keeps the reset value.
        viewModelScope.safeLaunch(ServiceNameErrorHandler()) {
            // Fire-and-forget: the result reaches the screen only through serviceInfo, not through
            // a return value.
            fetchServiceName(inviteCode)
        }
    }

    fun bindWX(
        phone: String = "",
        phoneCaptcha: String = "",
        wxAuthCode: String = "",
        registerToken: String? = ""
    ): LiveData<BindWXModle?> {
        showLoading(false)
        return liveData {
            val callback = object : IApiErrorCallback {
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }
            // Nullable so the catch block can clear it; null later means nothing is emitted.
            var response: DataResponse<BindWXModle>? = null
            try {
                response = withContext(Dispatchers.IO) {
                    getApiInterface().bindWX(
                        HttpParams.Builder().param("phone", phone)
                            .param("phoneCaptcha", phoneCaptcha)
                            .param("wxAuthCode", wxAuthCode)
                            .param("saasId", "70000001")
                            .param("phoneCaptcha", phoneCaptcha)
                            .param("registerToken", registerToken ?: "")
                            .param("appId", "YOUR_WX_APP_ID")
                            .buildBody()
                    )
                }

                // A response without success is turned into an ApiException, so the error callback
                // handles it the same way as a network failure.
                if (!response.success) {
                    throw ApiException(response.code, response.msg)
                }
            } catch (e: Throwable) {
                // Error handling is switched to the main thread because the callback shows toasts.
                withContext(Dispatchers.Main) {
                    safeApiCallError(e, callback)
                }
                response = null
            }
            // Reached on both the success and the failure path, so loading always ends here.
            showSuccess()
            if (response != null) {
                // The data inside a successful response may itself be null, which is why the
                // LiveData type is nullable; after a failure, observers get no value at all.
                emit(response?.data)
            }
        }
    }

}
