/*
 * Entry screen offering phone login and wx login, each allowed only after the agreement checkbox
 * is ticked. The agreement text gets two clickable spans that open the user licence and the
 * privacy policy. A wx result reaches this screen as a new intent carrying an auth code, which the
 * view model exchanges. On success the login data is stored and the main screen opens. An
 * unregistered user is sent with their wx profile to LoginAnchorSubmitMessageActivity. A "finish"
 * event on LiveDataEventBus closes this screen too.
 */
package com.tencent.qshareanchor.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.MainActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.culture.CultureContentActivity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import com.tencent.qshareanchor.manager.WXManager
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.LiveDataEventBus
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.webview.WebViewActivity

class LoginChooseLoginTypeActivity : BaseActivity() {

    private val viewModel: LoginPhoneLoginViewModel by lazy {
        ViewModelProvider(this).get(LoginPhoneLoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_choose_login_type_activity)
        initView()

    }

    fun initView() {
        // LoginAnchorSubmitMessageActivity observes the same "finish" key, so one post closes both
        // screens while they are alive.
        LiveDataEventBus.with("finish").observe(this, {
            finish()
        })
        findViewById<LinearLayout>(R.id.login_phone_login_ll).click {
            if (judgeIsReadAgreement()) {
                LoginPhoneLoginActivity.startActivity(this@LoginChooseLoginTypeActivity)
            }
        }
        // This row and the register link start the same wx authorisation; this screen reacts to
        // the outcome only if an intent with wx_auth_code is later delivered to onNewIntent.
        findViewById<LinearLayout>(R.id.login_wx_login_ll).click {
            if (judgeIsReadAgreement()) {
                WXManager.authLogin()
            }
        }
        findViewById<TextView>(R.id.login_register_tv).click {
            if (judgeIsReadAgreement()) {
                WXManager.authLogin()
            }
        }
        initAgreement()
    }

    private fun initAgreement() {
        // Without LinkMovementMethod the spans would draw but taps would never reach their
        // onClick.
        findViewById<TextView>(R.id.login_agreement_tv).movementMethod =
            LinkMovementMethod.getInstance()
        val switchBuilder = SpannableStringBuilder()
        // Each span runs from an opening 《 through its 》 inclusive, hence the +1 on the end index:
        // for "Read 《A》 and 《B》" the first span covers indices 5 up to 8, end exclusive. With only
        // one bracket pair both spans would cover the same text.
        val violateSpannableString =
            getString(com.tencent.qshareanchor.R.string.login_user_agreement)
        switchBuilder.append(violateSpannableString)
        // First 《…》 pair links to the user licence, the last pair to the privacy policy
        switchBuilder.setSpan(object : ClickableSpan() {
            // After the page opens, the highlight colour is set to transparent so the tapped link
            // shows no coloured background.
            override fun onClick(widget: View) {
                val tiltle =
                    this@LoginChooseLoginTypeActivity.getString(com.tencent.qshareanchor.R.string.login_user_license_agreement)
                CultureContentActivity.startIntent(
                    this@LoginChooseLoginTypeActivity,
                    tiltle,
                    "https://cdn.anchor-app.example/app/notice-live.png"
                )
                (widget as TextView).highlightColor =
                    ContextCompat.getColor(
                        this@LoginChooseLoginTypeActivity,
                        com.tencent.qshareanchor.R.color.transparent
                    )
            }

            // Replaces the default link look: no underline, and the colour from the color_0165b8
            // resource.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = CodeUtil.getColorFromResource(R.color.color_0165b8)
            }
        }, (violateSpannableString.indexOf("《")), violateSpannableString.indexOf("》") + 1, 33)
        switchBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val tiltle =
                    this@LoginChooseLoginTypeActivity.getString(com.tencent.qshareanchor.R.string.login_privacy_policy)
                WebViewActivity.startIntent(
                    this@LoginChooseLoginTypeActivity,
                    "https://privacy.anchor-app.example/",
                    0,
                    tiltle
                )
                (widget as TextView).highlightColor =
                    ContextCompat.getColor(
                        this@LoginChooseLoginTypeActivity,
                        com.tencent.qshareanchor.R.color.transparent
                    )
            }

            // Same look as the first span, plus clearShadowLayer so no text shadow is drawn under
            // the link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = CodeUtil.getColorFromResource(R.color.color_0165b8)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        },
            violateSpannableString.lastIndexOf("《"),
            violateSpannableString.lastIndexOf("》") + 1, 33
        )

        findViewById<TextView>(
            com.tencent.qshareanchor.R.id.login_agreement_tv
        ).setText(switchBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * setIntent makes later getIntent calls see this intent. A successful result logs in, a
     * failure with code USER_UNREGISTER starts the registration path, and any other failure gets
     * no reaction here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra("wx_auth_code")) {
            val wxCode = intent.getStringExtra("wx_auth_code")
            viewModel.wxLogin(wxCode).observe(this, { t ->
                if (t.success) {
                    loginOk(t.data)
                } else if (TextUtils.equals("USER_UNREGISTER", t.code)) {
                    unRegister(t.data)
                }
            })
        }
    }

    /**
     * Login data is stored before the profile is checked, so it stays stored even when judgeWXData
     * rejects it. No gender extra is sent, so the next screen keeps its default of 1.
     */
    private fun unRegister(t: LoginModel?) {
        if (t == null) {
            TipsToast.showTips(com.tencent.qshareanchor.R.string.login_get_data_error)
            return
        }
        LoginManager.setLoginData(t)
        if (!judgeWXData(t.avatarUrl, t.nickName, t.wxOpenId)) {
            return
        }
        val intent =
            Intent(this@LoginChooseLoginTypeActivity, LoginAnchorSubmitMessageActivity::class.java)
        intent.putExtra("wx_header", t.avatarUrl)
        intent.putExtra("wx_name", t.nickName)
        intent.putExtra("wx_open_id", t.wxOpenId)
        startActivity(intent)
    }

    /**
     * A null payload does nothing and the user stays here; otherwise this screen finishes, so
     * going back from the main screen does not return to it.
     */
    private fun loginOk(t: LoginModel?) {
        if (t == null) {
            return
        }
        LoginManager.setLoginData(t)
        MainActivity.startActivity(this)
        finish()
    }

    /**
     * Name is checked before open id, so only the first missing value is reported; the avatar is
     * not required and may be empty.
     */
    private fun judgeWXData(wxHead: String?, wxName: String?, wxOpenId: String?): Boolean {
        if (TextUtils.isEmpty(wxName)) {
            TipsToast.showTips(com.tencent.qshareanchor.R.string.login_get_wx_nickname_failure)
            return false
        }
        if (TextUtils.isEmpty(wxOpenId)) {
            TipsToast.showTips(com.tencent.qshareanchor.R.string.login_get_wx_openid_failure)
            return false
        }
        return true
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LoginChooseLoginTypeActivity::class.java
                )
            )
        }
    }

    private fun showUserLicense() {
    }

    /**
     * Shows the reminder tip when unticked and returns the tick state, so every gated action needs
     * the box checked at the moment of the tap.
     */
    private fun judgeIsReadAgreement(): Boolean {
        if (!findViewById<CheckBox>(R.id.login_agree_agreement_cb).isChecked) {
            TipsToast.showTips(com.tencent.qshareanchor.R.string.login_please_read_agreement)
        }
        return findViewById<CheckBox>(R.id.login_agree_agreement_cb).isChecked
    }
}
