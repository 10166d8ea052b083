package com.tencent.qshareanchor.establish.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.WXManager
import com.tencent.qshareanchor.utils.TipsToast

/**
 * Shown from home when the anchor has no related QShare account yet: creating a plan or opening
 * the related accounts needs one. The button opens the mini program that relates an account, as
 * the login handed it over; home picks the interrupted action up again when it resumes.
 */
class AccountTipActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_tip_activity)
        findViewById<TextView>(R.id.account_tip_go).click {
            val qshareJumpInfo = LoginManager.getLoginData().qshareJumpInfo
            if (WXManager.gotoMiniProgram(qshareJumpInfo.jumpUsername, qshareJumpInfo.jumpPage + "?" + qshareJumpInfo.jumpParams, qshareJumpInfo.wxMiniProgramType) != true) {
                TipsToast.showTips(R.string.account_tip_open_failure)
            }
        }
    }

    companion object {
        fun startIntent(context: Context) {
            context.startActivity(Intent(context, AccountTipActivity::class.java))
        }
    }
}
