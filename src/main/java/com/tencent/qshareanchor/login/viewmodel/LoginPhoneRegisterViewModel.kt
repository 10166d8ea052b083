/*
 * Drives the verification-code step of phone registration. queryCode asks LoginRepository for a
 * captcha for the given number inside viewModelScope and shows a toast on success, on a network
 * error or on a server error. mStartTimer runs a 60-second countdown that rewrites the button
 * label held in mGetVerification once a second and reports through mListen. setListeren must
 * therefore be called before mStartTimer, or the first tick throws
 * UninitializedPropertyAccessException from the lateinit property. onCleared cancels any running
 * timer.
 */
package com.tencent.qshareanchor.login.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginRepository
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.safeLaunch

class LoginPhoneRegisterViewModel: BaseViewModel() {

    //验证码button text
    var mGetVerification = ObservableField<String>("获取验证码")

    //输入的手机号码
    var mPhoneNumber = ObservableField<String>("")

    //register 回调函数
    lateinit var mListen: (Boolean) -> Unit

    //获取回调函数
    fun setListeren(listener: (Boolean) -> Unit) {
        this.mListen = listener
    }

    private var mTimer: CountDownTimer? = null

    //倒计时
    fun mStartTimer(){
        // Cancelling the previous timer first keeps a single countdown alive when the button is
        // pressed again, so two timers never overwrite the label in turn.
        mTimer?.cancel()
        mTimer = object: CountDownTimer(60000, 1000){
            override fun onTick(l: Long) {
                // The listener gets false on every tick and true only from onFinish, so it can
                // tell whether the countdown is still running.
                mListen(false)
                // l is the remaining time in milliseconds and integer division truncates it, so
                // 58400 remaining shows 58.
                mGetVerification.set("重新发送（${(l / 1000).toString()})")
            }

            override fun onFinish() {
                mListen(true)
                mGetVerification.set("重新获取")
            }
        }.start()
    }

    override fun onCleared() {
        mTimer?.cancel()
        mTimer = null
        super.onCleared()
    }

    //获取验证码的接口请求
    fun queryCode(phone: String){
        viewModelScope.safeLaunch {

            val error = object : IApiErrorCallback {
                override fun onAuthFail() {
                    super.onAuthFail()
                }

                override fun onNetworkError() {
                    TipsToast.showTips(CodeUtil.getStringFromResource(R.string.login_submit_hint_net_error))
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }

            val result: DataResponse<*>? = safeApiCall(error) {
                LoginRepository().getPhoneCaptcha(phone)
            }

            // The success toast appears only for a non-null response whose success flag is set.
            if (result != null && result.success) {
                TipsToast.showTips(CodeUtil.getStringFromResource(R.string.login_submit_hint_code))
            }

        }


    }
}
