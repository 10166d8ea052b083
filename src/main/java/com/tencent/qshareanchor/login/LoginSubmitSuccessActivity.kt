package com.tencent.qshareanchor.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tencent.qshareanchor.MainActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.utils.LiveDataEventBus

/**
 * Shown once the phone registration has gone through (the new login is already stored). Going on
 * closes every login screen and opens home, which then checks the new anchor's shop.
 */
class LoginSubmitSuccessActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginSubmitSuccessActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_submit_success_activity)
        findViewById<TextView>(R.id.login_submit_success_enter_tv).click {
            LiveDataEventBus.with("finish").setValue("")
            MainActivity.startActivity(this, true)
            finish()
        }
    }
}
