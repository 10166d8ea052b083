/*
 * Receives WeChat SDK callbacks. onCreate builds an IWXAPI and passes the launching intent to it,
 * with this activity as the handler, so the SDK calls back into onReq or onResp. onNewIntent
 * repeats that hand-off when an intent reaches an instance that already exists. onResp turns each
 * response into a WXAuthInfo, replaces its errMsg with a text chosen by errCode, logs it and
 * closes the activity.
 */
package com.tencent.qshareanchor.share.api

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qshareanchor.base.log.LogUtil

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler{


    /**
     * Set in onCreate before any use; onNewIntent reaches it only through a safe call.
     */
    private var mApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mApi = WXAPIFactory.createWXAPI(
            this,
            "",
            false
        )
        mApi!!.handleIntent(intent, this)


    }

    override fun onResp(resp: BaseResp?) {
        var info : WXAuthInfo? = null
        // Only SendAuth responses carry code, country, language and state; other responses keep
        // only the error code and error string.
        if (resp is SendAuth.Resp) {
            info =  getAuthInfo(resp)
        }else {
            info = WXAuthInfo()
            info.errCode = resp?.errCode
            info.errMsg = resp?.errStr
        }
        var errcode = resp?.errCode
        // A code of 0 also sets res to true. A code of -2 or -4 gets its own text. Any other code,
        // including the null from a null resp, gets the generic text.
        if (errcode == 0) {
            //0：正确返回
            info?.errMsg = "发送成功"
            info?.res = true
        }else if (errcode == -2) {
            //用户取消
            info?.errMsg = "发送取消"
        }else if (errcode == -4) {
            //用户拒绝授权
            info?.errMsg = "发送被拒绝"
        }else {
            info?.errMsg = "发送返回"
        }
        LogUtil.i(info.toString())
        // Closes after every response, whatever its result.
        finish()
    }

    private fun getAuthInfo(resp: SendAuth.Resp): WXAuthInfo? {
        var info = WXAuthInfo()
        info.code = resp.code
        info.errCode = resp.errCode
        info.country = resp.country
        info.language = resp.lang
        info.state = resp.state
        info.errMsg = resp.errStr
        return info
    }
    /**
     * Requests from WeChat are not handled; the activity just closes.
     */
    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return the newest one.
        this.setIntent(intent)
        mApi?.handleIntent(intent, this)
    }
}
