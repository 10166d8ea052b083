/*
 * Receives WeChat Open SDK callbacks for this app. onCreate passes the launching intent to the
 * SDK, which calls back onResp or onReq. A successful SendAuth response has its auth code
 * forwarded to a login screen chosen by the state string. Each onResp path then finishes this
 * activity.
 */
package com.tencent.qshareanchor.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.login.LoginChooseLoginTypeActivity
import com.tencent.qshareanchor.login.LoginPhoneLoginActivity

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxApi.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            val errorCode = resp.errCode
            val errorMsg = resp.errStr
            LogUtil.i("onResp: 错误码" + errorCode + "错误信息" + errorMsg + "---------" + "信息" + resp.toString())
            // An errCode of zero means the user approved the authorization. Any other code, such
            // as a cancel or a denial, closes the screen without logging in.
            if (resp.errCode != 0) {
                finish()
            } else {
                val code = resp.code
                val state = resp.state
                wxLogin(code, state)
            }
        } else {
            finish()
        }
    }

    private fun wxLogin(code: String, state: String) {
        var intent: Intent? = null
        // The state value echoes the one sent with the auth request. "sam_wx_login" opens the
        // login-type screen, and "sam_wx_bind" opens phone login. Any other state opens nothing.
        when {
            TextUtils.equals("sam_wx_login", state) -> {
                intent = Intent(this, LoginChooseLoginTypeActivity::class.java)
            }
            TextUtils.equals("sam_wx_bind", state) -> {
                intent = Intent(this, LoginPhoneLoginActivity::class.java)
            }
        }
        if (intent != null) {
            intent.putExtra("wx_auth_code", code)
            startActivity(intent)
        }
        // Runs whether or not a screen was started, so this activity never stays on top.
        finish()
    }

    override fun onReq(req: BaseReq?) {

    }
}
