/*
 * Runs a real-name check in two steps: an ID-card OCR scan, then face verification, both through
 * cloud OCR and face SDKs. readyToOcr fetches a server sign for a fresh nonce and logs into the
 * OCR SDK. On a successful front-side scan, it writes the recognized name and card number into
 * name and identityNumber. readyToFaceAuth later reads those two values, fetches another sign,
 * asks the backend for a faceId, then logs into the face SDK and starts verification. A passing
 * check is reported through updateIdentifyId before authResult becomes 1, and isLoading is toggled
 * both inside coroutines and inside SDK callbacks.
 */
package com.tencent.qshareanchor.face

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.webank.facelight.contants.WbFaceError
import com.webank.facelight.contants.WbFaceVerifyResult
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import com.webank.facelight.ui.FaceVerifyStatus
import com.webank.mbank.ocr.WbCloudOcrSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.SecureRandom
import kotlin.math.abs

/**
 * State reaches the screen only through LiveData, so callers observe isLoading, name,
 * identityNumber and authResult rather than getting return values from the public methods.
 */
class AuthenticationTrueNameViewModel : BaseViewModel() {

    /**
     * OCR mode passed to startActivityForOcr inside startOcr, which resolves this property rather
     * than the local of the same name declared in readyToOcr.
     */
    val type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide

    /**
     * Set true at the start of each backend round trip and reset in the failure branches and in
     * both SDK login callbacks; updateIdentifyId raises it again after a passing face check.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Filled from the OCR result and read by readyToFaceAuth, where a null value is sent as an
     * empty string.
     */
    val name = MutableLiveData<String>()

    /**
     * Card number from the OCR result; it is sent with the faceId request and, after a passing
     * face check, to updateIdentifyId.
     */
    val identityNumber = MutableLiveData<String>()

    val authResult = MutableLiveData<Int>() // 1认证成功，2认证失败

    val pageStatus = MutableLiveData<Int>()

    /**
     * Requests a sign for a new 32-letter nonce, then continues in getFaceId inside the same
     * coroutine, so the sign, nonce and appId returned here travel unchanged to the SDK.
     */
    fun readyToFaceAuth(context: Context) {
        viewModelScope.safeLaunch({ isLoading.value = false }) {
            isLoading.value = true
            val nonce = randomAlphabetic(32)
            val params = HttpParams.Builder()
                .param("nonce", nonce)
                .param("userId", LoginManager.loginData.anchorId)
                .buildBody()
            // When this call yields no usable sign, the else branch below clears isLoading and
            // shows a second, separate toast.
            val data = safeApiCallSimple(responseFunction = { getApiInterface().getSign(params) }, config = {
                onEachError = {
                    Toast.makeText(
                        MainApplication.getInstance(),
                        "获取人脸识别SDK签名错误:" + it.code + " -- " + it.message,
                        Toast.LENGTH_LONG
                    ).show()
                    LogUtil.e("获取人脸识别SDK签名错误:${it.code} -- ${it.message}")
                    true
                }
            })
            val sign = data?.data?.sign
            if (!sign.isNullOrEmpty() && data != null) {
                // data.data cannot be null here because a non-empty sign was just read from it.
                getFaceId(context, nonce, sign, data.data!!.appId, name.value ?: "", identityNumber.value ?: "")
            } else {
                isLoading.value = false
                LogUtil.d("获取人脸识别SDK的签名为null")
                Toast.makeText(
                    MainApplication.getInstance(),
                    "获取人脸识别SDK的签名为null",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    private suspend fun getFaceId(
        context: Context,
        nonce: String,
        sign: String,
        appId: String,
        userName: String,
        identityNumber: String
    ) {
        // Order number built from the current time, e.g. 1234567890123 ms gives
        // qShareOrder1234567890123; it is not part of the faceId request and is only passed on to
        // the SDK input.
        val orderNo = "qShareOrder" + System.currentTimeMillis()
        val params = HttpParams.Builder()
            .param("userName", userName)
            .param("userIdentifyId", identityNumber)
            .param("userId", LoginManager.loginData.anchorId)
            .param("sourcePhoto", "")
            .param("sourcePhotoType", "")
            .param("sign", sign)
            .buildBody()
        // This call runs on the IO dispatcher and is not wrapped in safeApiCallSimple, so a thrown
        // error propagates out of getFaceId into the coroutine launched by readyToFaceAuth.
        val result = withContext(Dispatchers.IO) { getApiInterface().getFaceId(params) }
        if (result.success) {
            val faceId = result.data!!.faceId
            // An empty faceId is handled like a failed request: loading stops and the SDK is never
            // started.
            if (faceId.isNotEmpty()) {
                openCloudFaceService(
                    context,
                    nonce,
                    appId,
                    orderNo,
                    sign,
                    faceId,
                    identityNumber
                )
            } else {
                isLoading.value = false
                LogUtil.d("获取faceId为null")
                Toast.makeText(
                    MainApplication.getInstance(),
                    "获取faceId为null",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            isLoading.value = false
            Toast.makeText(
                MainApplication.getInstance(),
                "获取faceId失败",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * initSdk logs in with the InputData, and only its onLoginSuccess callback starts the
     * verification screen, so the two SDK calls must stay nested in this order.
     */
    private fun openCloudFaceService(
        context: Context,
        nonce: String,
        appId: String,
        orderNo: String,
        sign: String,
        faceId: String,
        idCardNum: String
    ) {

        val bundle = Bundle()
        // Carries the same nonce that was sent to getSign together with the sign returned for it,
        // plus the anchorId that was used as userId in that request.
        val inputData = WbCloudFaceVerifySdk.InputData(
            faceId, orderNo, appId, "1.0.0", nonce,
            LoginManager.loginData.anchorId, sign, FaceVerifyStatus.Mode.REFLECTION, AuthenticationId.license
        )
        bundle.putSerializable("inputData", inputData)
        //设置是否显示刷脸成功的提示页面
        bundle.putBoolean("showSuccessPage", true)
        //设置是否显示刷脸失败的提示页面
        bundle.putBoolean("showFailPage", true)
        //设置用户界面配置的字符串
        bundle.putString("colorMode", "#000000")
        //设置是否上传刷脸过程中数据，false为不上传
        bundle.putBoolean("videoUpload", true)
        //设置是否开启闭眼检测
        bundle.putBoolean("enableCloseEyes", false)
        //设置是否播放提示语音
        bundle.putBoolean("playVoice", true)
        //设置刷脸业务中正面照的数据来源。
        bundle.putString("compareType", "idCard")

        //initSdk接口调用
        WbCloudFaceVerifySdk.getInstance().initSdk(
            context, bundle,
            object : WbCloudFaceVeirfyLoginListner {
                override fun onLoginSuccess() {
                    // Loading ends as soon as the login succeeds, before the verification screen
                    // is started.
                    isLoading.value = false
                    //登录成功之后直接调用刷脸的方法
                    WbCloudFaceVerifySdk.getInstance()
                        .startWbFaceVeirifySdk(
                            context,
                            object : WbCloudFaceVeirfyResultListener {
                                // A null result is only logged. A passing one is reported to the
                                // backend, while a failing one sets authResult to 2 at once and
                                // logs the error, adding liveRate and similarity when the domain
                                // is WBFaceErrorDomainCompareServer.
                                override fun onFinish(result: WbFaceVerifyResult?) {
                                    result?.apply {
                                        if (isSuccess) {
                                            // authResult becomes 1 only after this backend update
                                            // returns data, not on the SDK result alone.
                                            updateIdentifyId(idCardNum)
                                        } else {
                                            authResult.value = 2
                                            error?.also {
                                                LogUtil.d(
                                                    "刷脸失败！domain=" + it.domain
                                                            + " ;code= " + it.code
                                                            + " ;desc=" + it.desc
                                                            + ";reason=" + it.reason
                                                )
                                                if (it.domain == "WBFaceErrorDomainCompareServer") {
                                                    LogUtil.d(
                                                        "对比失败，liveRate=" + liveRate.toString() + "; similarity=" + similarity
                                                    )
                                                }
                                            } ?: kotlin.run {
                                                LogUtil.e(
                                                    "sdk返回error为空！"
                                                )
                                            }
                                        }
                                    } ?: LogUtil.e("sdk返回结果为空！")

                                }
                            })

                }

                // The WBFaceErrorDomainParams domain gets a parameter-error toast and any other
                // domain a generic login-failure toast, both with the SDK's description; a null
                // error is only logged, and authResult is not changed on this path.
                override fun onLoginFailed(error: WbFaceError?) {
                    isLoading.value = false
                    error?.let {
                        LogUtil.d(
                            "登录失败！domain=" + it.domain
                                    + " ;code=" + " " + it.code
                                    + " ;desc=" + it.desc
                                    + ";reason=" + it.reason
                        )
                        if (it.domain == "WBFaceErrorDomainParams") {
                            //参数错误
                            Toast.makeText(
                                MainApplication.getInstance(),
                                "传入参数有误！" + error.desc,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            //登录刷脸sdk失败
                            Toast.makeText(
                                MainApplication.getInstance(),
                                "登录刷脸sdk失败！" + error.desc,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } ?: kotlin.run {
                        LogUtil.d("sdk返回error为空！")
                    }
                }
            })
    }

    /**
     * isLoading is raised before launching so progress shows at once; safeLaunch gets no reset
     * lambda here, so loading is ended by onEachError and by the explicit reset after the call.
     */
    private fun updateIdentifyId(identifyId: String) {
        isLoading.value = true
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                .param("anchorId", LoginManager.loginData.anchorId)
                .param("identifyId", identifyId)
                .param("saasId", LoginManager.loginData.saasId)
                .buildBody()
            val data = safeApiCallSimple(responseFunction = {
                getApiInterface().updateIdentifyId(params)
            }, config = {
                onEachError = {
                    isLoading.value = false
                    Toast.makeText(
                        MainApplication.getInstance(),
                        "更新认证信息失败:" + it.code + " -- " + it.message,
                        Toast.LENGTH_LONG
                    ).show()
                    LogUtil.e("更新认证信息失败:${it.code} -- ${it.message}")
                    true
                }
            })
            // Cleared whatever the outcome; when data is null after an error, authResult is left
            // untouched, so neither 1 nor 2 is posted for a failed update.
            isLoading.value = false
            if (data != null) {
                authResult.value = 1
            }
        }
    }

    /**
     * Follows the same sign-request pattern as readyToFaceAuth, but with its own nonce and an
     * ocr_orderNo-prefixed order number, ending in startOcr when a non-empty sign comes back.
     */
    fun readyToOcr(context: Context) {
        viewModelScope.safeLaunch({ isLoading.value = false }) {
            isLoading.value = true
            // Shadows the property of the same name; startOcr still reads the property.
            val type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
            val orderNoTitle = MainApplication.getInstance()
                .getString(R.string.authentication_id_card_identification)
            val nonce1 = randomAlphabetic(32)
            val orderNo1 = "ocr_orderNo" + System.currentTimeMillis()

            val params = HttpParams.Builder()
                .param("nonce", nonce1)
                .param("userId", LoginManager.loginData.anchorId)
                .buildBody()
            val data = safeApiCallSimple(responseFunction = { getApiInterface().getSign(params) }, config = {
                onEachError = {
                    Toast.makeText(
                        MainApplication.getInstance(),
                        "获取ocr签名错误:" + it.code + " -- " + it.message,
                        Toast.LENGTH_LONG
                    ).show()
                    LogUtil.e("获取ocr签名错误:${it.code} -- ${it.message}")
                    true
                }
            })
            val sign = data?.data?.sign
            if (!sign.isNullOrEmpty() && data != null) {
                // Version 1.0.0 and anchorId as user id go into the OCR InputData; data.data is
                // non-null because sign was read from it.
                startOcr(context, sign, orderNo1, data.data!!.appId, "1.0.0", nonce1, LoginManager.loginData.anchorId)
            } else {
                isLoading.value = false
                LogUtil.d("获取ocr扫描的签名为null")
                Toast.makeText(
                    MainApplication.getInstance(),
                    "获取ocr扫描的签名为null",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * Builds the OCR InputData and UI bundle, logs into the OCR SDK, and only on login success
     * opens the scan activity in the mode held by the type property.
     */
    private fun startOcr(
        context: Context,
        sign: String,
        orderNo: String,
        appId: String,
        version: String,
        nonce1: String,
        anchorId: String
    ) {
        val bundle = Bundle()
        val inputData = WbCloudOcrSDK.InputData(
            orderNo, appId, version, nonce1, anchorId, sign, "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx"
        )
        bundle.putSerializable("inputData", inputData)

        // 以下为ocr sdk参数的初始化
        bundle.putString("title_bar_color", "#ffffff")
        bundle.putString(
            "title_bar_content",
            MainApplication.getInstance().getString(R.string.authentication_id_card_identification)
        )
        bundle.putString("water_mask_text", "仅供本次业务使用")
        bundle.putLong("scan_time", 20000)
        bundle.putString("ocr_flag", "1")

        WbCloudOcrSDK.getInstance().init(
            context,
            bundle,
            object : WbCloudOcrSDK.OcrLoginListener {
                override fun onLoginSuccess() {
                    isLoading.value = false
                    WbCloudOcrSDK.getInstance().startActivityForOcr(
                        context,
                        object : WbCloudOcrSDK.IDCardScanResultListener {
                            override fun onFinish(result: String, msg: String) {
                                LogUtil.d("onFinish()$result msg:$msg")
                                // Only result code "0" counts as a successful scan; any other code
                                // is just logged, leaving name and identityNumber as they were.
                                if ("0" == result) {
                                    // All three listed modes take the same branch, copying name
                                    // and cardNum from getResultReturn into the LiveData that
                                    // readyToFaceAuth later reads.
                                    when (WbCloudOcrSDK.getInstance().getModeType()) {
                                        WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide -> {
                                            LogUtil.d("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc)
                                            name.value = WbCloudOcrSDK.getInstance().getResultReturn().name
                                            identityNumber.value = WbCloudOcrSDK.getInstance().getResultReturn().cardNum
                                        }
                                    }
                                } else {
                                    LogUtil.d("识别失败")
                                }
                            }
                        }, type
                    )
                }

                override fun onLoginFailed(resultCode: String, resultMsg: String) {
                    isLoading.value = false
                    // Code -20000 is shown as a parameter error with the SDK message; any other
                    // code is shown together with its message.
                    if (resultCode == "-20000") {
                        Toast.makeText(
                            MainApplication.getInstance(),
                            "传入参数有误！$resultMsg", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            MainApplication.getInstance(),
                            "登录OCR sdk失败！errorCode= $resultCode ;errorMsg=$resultMsg",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Builds a string of len letters from A-Z and a-z using SHA1PRNG, mapping each random int into
     * 0..51. For example, -100 % 52 = -48, abs gives 48, and that becomes 'a' + 22 = 'w', while 7
     * becomes 'H'.
     */
    private fun randomAlphabetic(len: Int): String {
        return try {
            val random = SecureRandom.getInstance("SHA1PRNG")
            val sb = StringBuilder()
            for (i in 0 until len) {
                // The remainder always lies in -51..51, so abs yields 0..51 for every int. This
                // includes Int.MIN_VALUE, whose remainder -24 gives 24, which is 'Y'.
                val number = abs(random.nextInt() % 52)
                // 0..25 -> 'A'..'Z', 26..51 -> 'a'..'z'
                if (number >= 26) {
                    sb.append('a' + (number - 26))
                } else {
                    sb.append('A' + number)
                }
            }
            sb.toString()
        } catch (e: Exception) {
            // Any exception, such as SHA1PRNG being unavailable from getInstance, is printed and
            // an empty string returned instead of a partial result.
            e.printStackTrace()
            ""
        }
    }
}
