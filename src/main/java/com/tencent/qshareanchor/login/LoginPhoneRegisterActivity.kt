/*
 * Runs a phone-number registration screen that takes a phone number and an SMS code, and can
 * attach WeChat profile data passed in through the launching intent. Text watchers keep the
 * send-code and submit buttons in step with the input lengths. Each button first runs a view model
 * check that returns LiveData, and the result picks a dialog or the next request. The wx_* fields
 * are filled once in initData and read by register. getRegisterResultNumber limits how many
 * delayed retries register schedules. Any post to the "finish" event bus closes the screen.
 */
package com.tencent.qshareanchor.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.content.Intent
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
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.LoginPhoneRegisterActivityBinding
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.dialog.BindingAccountHintDialog
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import com.tencent.qshareanchor.utils.LiveDataEventBus
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.widget.LiveLeaveDialog

class LoginPhoneRegisterActivity : BaseActivity() {

    companion object {
        /**
         * Adds no extras, so a screen opened this way keeps the wx_* defaults and registers
         * without WeChat data.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginPhoneRegisterActivity::class.java))
        }
    }

    /**
     * The view model is created on first access, which is the binding.vm assignment in onCreate,
     * and it is scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[LoginPhoneLoginViewModel::class.java]
    }

    /**
     * Counts the delayed retries already scheduled by register. Nothing in this class resets it,
     * so once it reaches 10 no more retries happen while this instance lives.
     */
    var getRegisterResultNumber = 0

    /**
     * These defaults stay in place when the intent has no "wx_open_id" extra.
     */
    private var wx_open_id: String = ""
    private var wx_name: String = ""
    private var wx_header: String = ""
    private var wx_register_id: String = ""
    private var wx_gender_type = 1
    /**
     * This can be null when the extra is missing, so register passes "" in that case.
     */
    private var invite_code :String? ="" //邀请码

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the init methods below, because they look up views
        // with findViewById.
        val binding  : LoginPhoneRegisterActivityBinding = DataBindingUtil.setContentView(this, R.layout.login_phone_register_activity)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        initData()
        initOnClickListener()
        initTextChangedListener()
        // Observed with this activity as lifecycle owner, so any "finish" event closes the screen
        // while it is active.
        LiveDataEventBus.with("finish").observe(this) {
            finish()
        }
    }

    private fun initData() {
        // The other WeChat extras are read only when "wx_open_id" is present.
        if (intent.hasExtra("wx_open_id")){
            wx_open_id = intent.getStringExtra("wx_open_id")
            wx_name = intent.getStringExtra("wx_name")
            wx_header = intent.getStringExtra("wx_header")
            wx_register_id = intent.getStringExtra("wx_register_id")
            wx_gender_type = intent.getIntExtra("wx_gender_type",1)
            invite_code = intent.getStringExtra("invite_code")
        }
    }

    private fun initTextChangedListener() {
        findViewById<EditText>(R.id.login_phone_register_phone_et).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty phone field hides the clear icon. The send button is re-evaluated only
                // for non-empty text.
                if (TextUtils.isEmpty(s!!)) {
                    findViewById<AppCompatImageView>(R.id.login_phone_register_delete_number_ic).visibility = View.GONE
                } else {
                    findViewById<AppCompatImageView>(R.id.login_phone_register_delete_number_ic).visibility = View.VISIBLE
                    // The send button turns on only at exactly 11 characters. For example, 10
                    // digits disables it and 11 enables it.
                    changgeSendBtn(s.length == 11)
                }
                // This runs on every edit of either field, so the submit button always matches
                // both lengths.
                initNextBtn()
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
        findViewById<EditText>(R.id.login_phone_register_code_et).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initNextBtn()
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
    }

    /**
     * Enables the submit view only for an 11-character phone and a 6-character code. For example,
     * 11 digits with a 5-digit code leaves it disabled with the unselected background.
     */
    fun initNextBtn() {
        val string_number = findViewById<EditText>(R.id.login_phone_register_phone_et).text.toString()
        val string_code = findViewById<EditText>(R.id.login_phone_register_code_et).text.toString()
        if (string_number.isNotEmpty() && string_code.isNotEmpty() && string_number.length == 11 && string_code.length == 6) {
            findViewById<TextView>(R.id.login_phone_register_login_tv).isEnabled = true
            findViewById<TextView>(R.id.login_phone_register_login_tv).setBackgroundResource(R.drawable.login_ll_little_selected_red_bg)
        } else {
            findViewById<TextView>(R.id.login_phone_register_login_tv).isEnabled = false
            findViewById<TextView>(R.id.login_phone_register_login_tv).setBackgroundResource(R.drawable.login_ll_little_red_bg)
        }
    }

    private fun initOnClickListener() {
        findViewById<Button>(R.id.login_phone_register_get_code_btn).click {
            checkPhone()
        }
        findViewById<TextView>(R.id.login_phone_register_login_tv).click {
            registerCheckPhone()
        }

        findViewById<AppCompatImageView>(R.id.login_phone_register_delete_number_ic).setOnClickListener {
            findViewById<EditText>(R.id.login_phone_register_phone_et).setText("")
        }
        // Lets the view model call the same toggle, so the send button can change without any edit
        // to the text.
        viewModel.setListeren {
            changgeSendBtn(it)
        }
    }

    private fun checkPhone() {
        // Reads the number from the view model's mPhoneNumber, not from the EditText. Any length
        // other than 11 shows a toast and stops here.
        val number = viewModel.mPhoneNumber.get()!!
        if (number.length != 11) {
            TipsToast.showTips(getString(R.string.login_submit_hint_phone_error))
            return
        }
        // True means the phone is already tied to WeChat, and only a notice is shown. False
        // requests the SMS code. Each click observes a new LiveData.
        viewModel.checkPhoneBindWechat(viewModel.mPhoneNumber.get() ?: "").observe(this) {
            if (it) {
                showBindDialog()
            } else {
                getPhoneCode()
            }
        }
    }

    private fun showBindDialog() {
        // A single confirm button that only dismisses the dialog, so no code is sent.
        LiveLeaveDialog.Builder(this).setMessage(getString(R.string.login_phone_have_register_tips))
            .setButton1(getString(R.string.login_dialog_tips_confirm)) { dialog ->
                dialog.dismiss()
            }.setButton1TextColor(resources.getColor(R.color.color_f7452b))
            .create().show()
    }

    private fun getPhoneCode() {
        // The countdown starts when the request LiveData emits, whatever value it carries.
        viewModel.getPhoneCode(viewModel.mPhoneNumber.get() ?: "").observe(this) {
            viewModel.mStartTimer()
        }
    }

    private fun registerCheckPhone() {
        val code = findViewById<EditText>(R.id.login_phone_register_code_et).text.toString().trim()
        val phone = findViewById<EditText>(R.id.login_phone_register_phone_et).text.toString().trim()
        // The code is checked before the phone, so when both are empty the code hint appears.
        if (TextUtils.isEmpty(code)) {
            TipsToast.showTips(getString(R.string.login_submit_hint_input_code))
            return
        } else if (TextUtils.isEmpty(phone)) {
            TipsToast.showTips(getString(R.string.login_submit_hint_input_phone))
            return
        }

        // True asks the user before registering. False registers straight away.
        viewModel.checkPhone(phone).observe(this) {
            if (it) {
                showSelectorBindDialog()
            } else {
                register()
            }
        }
    }

    private fun showSelectorBindDialog() {
        val bindingAccountHintDialog = BindingAccountHintDialog(
            "",
            getString(R.string.login_phone_already_registered),
            getString(R.string.no),
            getString(R.string.yes)
        )
        // Only the right-hand "yes" button goes on to register.
        bindingAccountHintDialog.setRightClickListener {
            register()
        }
        bindingAccountHintDialog.show(
            supportFragmentManager,
            BindingAccountHintDialog::class.java.simpleName
        )
    }

    /**
     * Both fields are read again on every call, so a retry sends whatever the fields hold at that
     * moment.
     */
    fun register() {
        val code = findViewById<EditText>(R.id.login_phone_register_code_et).text.toString().trim()
        val phone = findViewById<EditText>(R.id.login_phone_register_phone_et).text.toString().trim()
        viewModel.register(
            wx_header,
            wx_name,
            phone,
            code,
            wx_register_id,
            wx_open_id,
            wx_gender_type,
            {
                // This first callback shows the white-list notice. Its listener does nothing.
                val builder = LoginUnRegisteredDialog.Builder(this as FragmentActivity)
                builder.setContent(R.string.login_white_list)
                builder.show()
                builder.setListeren {

                }
            },
            {
                // Retry the registration up to 10 times, one second apart
                if (getRegisterResultNumber < 10) {
                    // The counter goes up before the retry runs. A failure at count 9 schedules
                    // one more attempt and sets it to 10, and the next failure schedules nothing.
                    Handler().postDelayed({
                        getRegisterResultNumber++
                        register()
                    }, 1000)
                }
            },
            invite_code?:"",
            wxUnionId = LoginManager.loginData.wxUnionId
        ).observe(this) {
            // Opens the success screen on each emission. This activity stays open unless "finish"
            // is posted.
            LoginSubmitSuccessActivity.startActivity(this)
        }
    }

    /**
     * Enabled uses the selected background with color_FE907F. Disabled uses the plain background
     * with color_ffc1c1c1.
     */
    private fun changgeSendBtn(isEnable: Boolean) {
        if (isEnable) {
            findViewById<Button>(R.id.login_phone_register_get_code_btn).isEnabled = true
            findViewById<Button>(R.id.login_phone_register_get_code_btn).setBackgroundResource(R.drawable.login_get_sms_code_selected_bg)
            findViewById<Button>(R.id.login_phone_register_get_code_btn).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FE907F
                )
            )
        } else {
            findViewById<Button>(R.id.login_phone_register_get_code_btn).isEnabled = false
            findViewById<Button>(R.id.login_phone_register_get_code_btn).setBackgroundResource(R.drawable.login_get_sms_code_tv_bg)
            findViewById<Button>(R.id.login_phone_register_get_code_btn).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_ffc1c1c1
                )
            )
        }
    }

}
