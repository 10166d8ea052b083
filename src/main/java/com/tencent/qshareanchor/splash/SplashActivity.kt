/*
 * Runs the launch gate. A launch flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT closes at once. Otherwise
 * the user must accept the privacy terms, then grant storage and phone-state permissions. After
 * that, a delayed message routes to the login-choice screen or the main screen, depending on
 * LoginManager. Declining the terms or denying any permission finishes the activity without
 * navigating. Message 0 is the only path that opens another screen.
 */
package com.tencent.qshareanchor.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.tencent.qshareanchor.MainActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.permission.handleRequestPermission
import com.tencent.qshareanchor.base.utils.ShortCutUtilKt.initLauncherShortcut
import com.tencent.qshareanchor.login.LoginChooseLoginTypeActivity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.widget.dialog.PrivacyTermsDialog

class SplashActivity : BaseActivity() {

    /**
     * The isFinishing check makes a message that arrives after the activity has closed do nothing.
     * Returning true marks every message as handled.
     */
    private var mHandler = Handler(Handler.Callback {
        if (!isFinishing && it.what == 0) {

            if (!LoginManager.isLogin()) {
                LoginChooseLoginTypeActivity.startActivity(this)
                finish()
            } else {
                MainActivity.startActivity(this)
                finish()
            }

            // Zero resources turn off the transition animation for the hand-off.
            overridePendingTransition(0, 0)
        }
        true
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        overridePendingTransition(-1, -1)
        val intent = intent
        if (intent != null){
            // This flag means an existing task was brought forward. Finishing keeps the splash
            // from running its flow again on top of it.
            if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0){
                finish()
                return
            }
        }

        getPrivateTerms()
    }

    private fun getPrivateTerms() {
        // A policy the user has already accepted skips the dialog.
        if (LoginManager.isReadPrivatePolicy()) {
            requestPermission()
        }else{
            showPrivateTermsDialog()
        }
    }

    private fun showPrivateTermsDialog() {
        PrivacyTermsDialog().apply {
            agreeCall = {
                if (it) {
                    requestPermission()
                } else {
                    finish()
                }
            }
        }.show(supportFragmentManager, PrivacyTermsDialog::class.java.simpleName)
    }

    /**
     * 权限申请
     */
    private fun requestPermission() {
        // Names and descriptions are matched by index, so both lists must keep the same order and
        // length.
        var permissionNameList = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

        var descriptionList =
            listOf(
                CodeUtil.getStringFromResource(R.string.permission_access_external_storage),
                CodeUtil.getStringFromResource(R.string.permission_read_phone_state)
            )
        handleRequestPermission(permissionNameList, descriptionList) { granted, denied ->

            if (denied.isEmpty()) {

                initLauncherShortcut(this.javaClass, R.mipmap.ic_launcher, getString(R.string.app_name))
                // Message 0, sent 500 ms later, triggers the routing in mHandler.
                mHandler.sendEmptyMessageDelayed(0, 500)
            }else{

                finish()

            }
        }
    }

}
