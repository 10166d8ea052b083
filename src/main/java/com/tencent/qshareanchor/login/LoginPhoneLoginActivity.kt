/*
 * Runs the phone-number login screen. The get-code button takes an 11-character number, asks the
 * view model whether it is registered, then requests an SMS code and starts the timer. The login
 * button asks whether the phone is bound to WeChat and either logs in or offers binding through
 * WXManager.authBind. A wx_auth_code extra arriving in onNewIntent triggers login again, and a
 * WechatNotBind reply binds with that code. Text watchers keep both buttons' enabled state in step
 * with the inputs, and any post to the "finish" event on LiveDataEventBus closes this screen.
 */
package com.tencent.qshareanchor.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.MainActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.databinding.LoginPhoneLoginActivityBinding
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.dialog.BindingAccountHintDialog
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import com.tencent.qshareanchor.manager.WXManager
import com.tencent.qshareanchor.utils.LiveDataEventBus
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.clickWithTrigger
import com.tencent.qshareanchor.widget.LiveLeaveDialog

class LoginPhoneLoginActivity : BaseActivity() {

    /**
     * Holds the WeChat auth code taken from onNewIntent. It stays empty until then, so notBindWx
     * shows a data-exception tip instead of binding.
     */
    private var wxCode: String? = ""

    // The views of login_phone_login_activity, looked up by id.
    private val login_get_code_btn: Button get() = findViewById(R.id.login_get_code_btn)
    private val login_login_tv: TextView get() = findViewById(R.id.login_login_tv)
    private val login_delete_number_ic: AppCompatImageView get() = findViewById(R.id.login_delete_number_ic)
    private val login_phone_et: EditText get() = findViewById(R.id.login_phone_et)
    private val login_sms_et: EditText get() = findViewById(R.id.login_sms_et)

    /**
     * Created on first use, which happens in onCreate when the binding receives it.
     */
    private val viewModel: LoginPhoneLoginViewModel by lazy {
        ViewModelProvider(this).get(LoginPhoneLoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView and initTextChangedListener, because the
        // view getters look up ids in it. Setting lifecycleOwner lets the layout observe the view
        // model's LiveData.
        val binding: LoginPhoneLoginActivityBinding = DataBindingUtil.setContentView(this, R.layout.login_phone_login_activity)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        initView()
        initTextChangedListener()
    }

    fun initView() {
        //监听关闭
        LiveDataEventBus.with("finish").observe(this, Observer {
            finish()
        })
        login_get_code_btn.clickWithTrigger {
            checkPhone()
        }
        // The view model reports a Boolean here, which gets the same enabled or disabled styling
        // the phone watcher applies.
        viewModel.setListeren {
            changgeSendBtn(it)
        }
        login_login_tv.clickWithTrigger {
            checkPhoneBindWX()
        }
        login_delete_number_ic.clickWithTrigger {
            login_phone_et.setText("")
        }
    }

    private fun checkPhone() {
        val phoneNumber = login_phone_et.text.toString().trim()
        // trim only strips the ends, so "138 0000 0000" is 13 characters long and shows the
        // phone-error tip.
        if (phoneNumber.length == 11) {
            // Each click adds another observer to the returned LiveData. True requests a code, and
            // false shows the unregistered dialog, which closes the screen.
            viewModel.checkPhone(phoneNumber).observe(this) {
                if (it) {
                    // 获取验证码
                    getPhoneCode()
                } else {
                    // 未注册提示
                    showNotRegisteredDialog()
                }
            }
        } else {
            val s = getString(R.string.login_submit_hint_phone_error)
            TipsToast.showTips(s)
        }
    }

    private fun getPhoneCode() {
        // 获取验证码
        viewModel.getPhoneCode(viewModel.mPhoneNumber.get() ?: "").observe(this) {
            viewModel.mStartTimer()
        }
    }

    private fun checkPhoneBindWX() {
        val phoneNumber = login_phone_et.text.toString().trim()
        // This is the login button's path. A bound phone logs in straight away, and an unbound one
        // gets the binding offer.
        viewModel.checkPhoneBindWechat(phoneNumber).observe(this) {
            if (it) {
                login()
            } else {
                showSelectorBindDialog()
            }
        }
    }

    private fun showSelectorBindDialog() {
        val dialog = BindingAccountHintDialog(
            "",
            getString(R.string.login_phone_not_bind_wx_hint),
            getString(R.string.cancel),
            getString(R.string.login_to_binding))
        dialog.setRightClickListener {
            // Starts WeChat authorization. When a later intent carries wx_auth_code, onNewIntent
            // stores it and calls login.
            WXManager.authBind()
        }
        dialog.show(supportFragmentManager, BindingAccountHintDialog::class.java.simpleName)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent calls see this one. Intents without the
        // extra change nothing else.
        setIntent(intent)
        if (intent.hasExtra("wx_auth_code")) {
            wxCode = intent.getStringExtra("wx_auth_code")
            login()
        }
    }

    private fun login() {
        // 请求接口
        val phoneNum = login_phone_et.text.toString().trim()
        val codeNum = login_sms_et.text.toString().trim()
        // An empty phone or code stops here with a tip and makes no request.
        if (TextUtils.isEmpty(phoneNum)) {
            val s = getString(R.string.login_submit_hint_input_phone)
            TipsToast.showTips(s)
            return
        }
        if (TextUtils.isEmpty(codeNum)) {
            val s = getString(R.string.login_submit_hint_input_code)
            TipsToast.showTips(s)
            return
        }

        // On success the session is stored and the main screen opens. USER_UNREGISTER shows the
        // unregistered dialog. WechatNotBind passes the returned LoginModel on so its
        // registerToken can be used for binding.
        viewModel.loginPhone(phoneNum, codeNum).observe(this) {
            if (it.success) {
                // 登录成功
                LoginManager.setLoginData(it.data)
                toMainActivity()
            } else if (TextUtils.equals("USER_UNREGISTER", it.code)) {
                // 提示未注册
                showNotRegisteredDialog()
            } else if (TextUtils.equals("WechatNotBind", it.code)) {
                notBindWx(phoneNum, codeNum, it.data!!)
            }
        }
    }

    private fun showNotRegisteredDialog() {
        LiveLeaveDialog.Builder(this)
            .setMessage(getString(R.string.login_phone_unregister_tips))
            .setButton1(getString(R.string.login_dialog_tips_confirm), object : LiveLeaveDialog.OnClickListener {
                override fun onClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // Confirming also closes the login screen, not just the dialog.
                    finish()
                }
            })
            .setButton1TextColor(resources.getColor(R.color.color_f7452b))
            .create()
            .show()
    }

    private fun notBindWx(phone: String, code: String, loginModel: LoginModel) {
        // TextUtils.isEmpty treats null and "" alike. Binding only goes ahead once onNewIntent has
        // supplied a code.
        if (TextUtils.isEmpty(wxCode)) {
            TipsToast.showTips(R.string.data_Exception)
        } else {
            // 调用微信绑定接口
            viewModel.bindWX(phone, code, wxCode ?: "", loginModel.registerToken
                ?: "").observe(this) {
                // On any emission, the LoginModel from the earlier WechatNotBind reply is stored,
                // not the bind response.
                LoginManager.setLoginData(loginModel)
                toMainActivity()
            }
        }
    }

    private fun toMainActivity() {
            // The event is posted before the main screen starts, so every observer of "finish",
            // this activity included, closes.
            LiveDataEventBus.with("finish").setValue("")
            MainActivity.startActivity(this)
            finish()
    }


    /**
     * Checks avatar, nickname and unionid in that order. It shows the tip for the first empty one
     * and returns false, and returns true only when all three are non-empty.
     */
    private fun judgeWXData(
        userAvatar: String?,
        nickName: String?,
        unionid: String?
    ): Boolean {
        if (TextUtils.isEmpty(userAvatar)) {
            TipsToast.showTips("获取微信头像失败,请重新获取")
            return false
        } else if (TextUtils.isEmpty(nickName)) {
            TipsToast.showTips("获取微信昵称失败,请重新获取")
            return false
        } else if (TextUtils.isEmpty(unionid)) {
            TipsToast.showTips("获取微信penId失败,请重新获取")
            return false
        }
        return true
    }

    private fun initTextChangedListener() {
        login_phone_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // An empty field hides the clear icon. The send button is only restyled for
                // non-empty text, enabled at exactly 11 characters, so 10 characters disables it.
                if (TextUtils.isEmpty(p0!!)) {
                    login_delete_number_ic.visibility = View.GONE
                } else {
                    login_delete_number_ic.visibility = View.VISIBLE
                    changgeSendBtn(p0.length == 11)
                }
                // The login button is re-checked on every phone edit, empty included.
                initNextBtn()

            }

        })
        login_sms_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Editing the code only affects the login button. The send button depends on the
                // phone alone.
                initNextBtn()
            }
        })

    }

    //发送验证码按钮
    private fun changgeSendBtn(enable: Boolean) {
        // true enables the button with the selected background and text colour. false disables it
        // and applies the grey style.
        if (enable) {
            login_get_code_btn.isEnabled = true
            login_get_code_btn.setBackgroundResource(R.drawable.login_get_sms_code_selected_bg)
            login_get_code_btn.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FE907F
                )
            )
        } else {
            login_get_code_btn.isEnabled = false
            login_get_code_btn.setBackgroundResource(R.drawable.login_get_sms_code_tv_bg)
            login_get_code_btn.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_ffc1c1c1
                )
            )
        }
    }

    companion object {
        fun startActivity(context: Context) {
            // No extras are passed, so wxCode starts empty on every fresh launch.
            context.startActivity(Intent(context, LoginPhoneLoginActivity::class.java))
        }
    }

    fun initNextBtn() {
        val phoneString = login_phone_et.text.toString()
        val smsString = login_sms_et.text.toString()
        // Lengths are checked on untrimmed text. A phone of exactly 11 characters with a code of
        // exactly 6 enables login, while a 5-character code keeps it disabled.
        if (!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(smsString) && phoneString.length == 11 && smsString.length == 6) {
            login_login_tv.isEnabled = true
            login_login_tv.setBackgroundResource(R.drawable.login_ll_little_selected_red_bg)
        } else {
            login_login_tv.isEnabled = false
            login_login_tv.setBackgroundResource(R.drawable.login_ll_little_red_bg)
        }
    }
}
