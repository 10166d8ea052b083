package com.tencent.qshareanchor.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click

/**
 * Tells an anchor whose shop has not passed the QStore check that one must be opened before
 * plans, goods and the live manager can be used.
 */
class LoginOpenQShopDesActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginOpenQShopDesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_open_q_shop_des_activity)
        findViewById<TextView>(R.id.login_open_q_shop_know_tv).click {
            finish()
        }
    }
}
