/*
 * Collects the wx account id an anchor wants to register with, once the wx profile (avatar,
 * nickname, open id) is known. The profile comes either from an auth code that the view model
 * exchanges, or from extras the caller passes in. updateUi shows it and keeps it in fields. On
 * submit, the typed id is checked, an optional service code sends the user through a confirmation
 * fragment, and toRegister forwards everything to LoginPhoneRegisterActivity. A "finish" event on
 * LiveDataEventBus closes the screen, and the back key first dismisses a visible confirmation
 * fragment.
 */
package com.tencent.qshareanchor.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.image.AsyncImageView
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.LoginAnchorSubmitMessageActivityBinding
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.LiveDataEventBus
import com.tencent.qshareanchor.utils.TipsToast

class LoginAnchorSubmitMessageActivity : BaseActivity() {

    private val viewModel: LoginPhoneLoginViewModel by lazy {
        ViewModelProvider(this).get(LoginPhoneLoginViewModel::class.java)
    }
    /**
     * Held so onBackPressed can dismiss it; each showConfirm call replaces it, so only the latest
     * confirmation is tracked.
     */
    private var fragment: LoginConfirmServiceFragment? = null
    private var wxCode: String = ""

    /**
     * Profile fields written by updateUi; toRegister refuses to continue while the open id or name
     * is empty.
     */
    private var mWxHeader = ""
    private var mWxName = ""
    private var mWxOpenId = ""
    /**
     * Passed straight through to registration; stays 1 unless the caller supplies wx_gender_type,
     * which the auth-code path never does.
     */
    private var genderType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LoginAnchorSubmitMessageActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.login_anchor_submit_message_activity)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        initData()
        initView()
    }

    /**
     * wx_auth_code wins when both extras are present; with neither extra, as from the companion
     * startActivity, the profile fields stay empty.
     */
    private fun initData() {
        if (intent.hasExtra("wx_auth_code")) {
            wxCode = intent.getStringExtra("wx_auth_code")
            // The profile arrives asynchronously; a null result is ignored, leaving the fields
            // empty so a later submit shows the header-failure tip.
            viewModel.getWxInfo(wxCode).observe(this, { t ->
                if (t == null) {
                    return@observe
                }
                updateUi(t.avatarUrl, t.nickName, t.wxOpenId)
            })
        } else if (intent.hasExtra("wx_header")) {
            mWxHeader = intent.getStringExtra("wx_header")
            mWxName = intent.getStringExtra("wx_name")
            mWxOpenId = intent.getStringExtra("wx_open_id")
            genderType = intent.getIntExtra("wx_gender_type", 1)
            updateUi(mWxHeader, mWxName, mWxOpenId)
        }
    }

    /**
     * Writes the fields before drawing, so toRegister later sends the same values the user sees;
     * the launcher icon is the fallback image for the avatar.
     */
    private fun updateUi(wxHeader: String, wxName: String, wxOpenId: String) {
        mWxHeader = wxHeader
        mWxName = wxName
        mWxOpenId = wxOpenId
        findViewById<AsyncImageView>(R.id.login_wx_header).setUrl(
            mWxHeader,
            R.mipmap.ic_launcher
        )
        findViewById<TextView>(R.id.login_wx_name).text = mWxName
    }

    fun initView() {
        LiveDataEventBus.with("finish").observe(this, {
            finish()
        })
        // Order on submit: an empty id only shows a hint; a filled service code goes through the
        // confirmation fragment and registers with that code as invite only once confirmed;
        // otherwise registration runs without an invite code.
        findViewById<TextView>(R.id.login_submit_tv).click {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.login_wx_id).text)) {
                TipsToast.showTips(CodeUtil.getStringFromResource(com.tencent.qshareanchor.R.string.login_submit_hint_wx_account))
                return@click
            }
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.login_service_code_et).text)) {
                showConfirm(findViewById<EditText>(R.id.login_service_code_et).text.toString())
                return@click
            }
            toRegister()
        }

        findViewById<EditText>(R.id.login_wx_id).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Uses the trimmed text, so leading or trailing spaces never count toward the id
            // length when enabling the button.
            override fun afterTextChanged(s: Editable?) {
                updateRegisterBtStatus(s?.trim()?.toString() ?: "")
            }
        })
    }

    /**
     * The invite number is captured now; later edits to the code field do not reach the
     * registration started by this fragment.
     */
    private fun showConfirm(inviteNo: String) {
        fragment = LoginConfirmServiceFragment.newInstance(inviteNo)
        fragment!!.setConfirmListener {
            toRegister(inviteNo)
        }
        showFragment(fragment!!)
    }

    /**
     * Selected and clickable always change together: both false for empty input, otherwise both
     * equal to the pattern check.
     */
    private fun updateRegisterBtStatus(wxId: String) {
        if (TextUtils.isEmpty(wxId)) {
            findViewById<TextView>(R.id.login_submit_tv).isSelected = false
            findViewById<TextView>(R.id.login_submit_tv).isClickable = false
            return
        }
        findViewById<TextView>(R.id.login_submit_tv).isSelected = matchingWxCode(wxId)
        findViewById<TextView>(R.id.login_submit_tv).isClickable = matchingWxCode(wxId)
    }

    /**
     * A letter first, then 5 to 19 letters, digits, underscores or hyphens, so 6 to 20 characters
     * in total: "a12345" passes, "abcde" is too short and "1abcdef" fails on its leading digit.
     */
    private fun matchingWxCode(wxId: String): Boolean {
        var isMatch = true
        val reg1 = Regex("^[a-zA-Z][0-9a-zA-Z_\\-]{5,19}$")
        if (!wxId.matches(reg1)) {
            isMatch = false
        }
        return isMatch
    }

    /**
     * Re-checks profile and trimmed id on every call, since the confirmation listener can run it
     * later; invite_code is added only when an invite number is given.
     */
    private fun toRegister(inviteNo: String? = null) {
        if (TextUtils.isEmpty(mWxOpenId) || TextUtils.isEmpty(mWxName)) {
            TipsToast.showTips(com.tencent.qshareanchor.R.string.login_get_wx_header_failure)
            return
        }
        val wxAccount = findViewById<EditText>(R.id.login_wx_id).text.toString().trim()
        if (TextUtils.isEmpty(wxAccount)) {
            TipsToast.showTips(com.tencent.qshareanchor.R.string.login_code)
            return
        }
        val intent = Intent(this, LoginPhoneRegisterActivity::class.java)
        intent.putExtra("wx_open_id", mWxOpenId)
        intent.putExtra("wx_name", mWxName)
        intent.putExtra("wx_header", mWxHeader)
        intent.putExtra("wx_register_id", wxAccount)
        intent.putExtra("wx_gender_type", genderType)
        inviteNo?.let {
            intent.putExtra("invite_code", inviteNo)
        }
        startActivity(intent)
    }

    /**
     * Adds to fragment_container only on first display, so later calls re-show the same instance
     * with the slide animation.
     */
    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, fragment)
        }
        fragmentTransaction
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_right
            )
            .show(fragment)
            .commit()
    }

    /**
     * A visible confirmation fragment takes the back press through exitSelf; only when it is
     * missing, detached or hidden does the activity go back.
     */
    override fun onBackPressed() {
        fragment?.apply {
            if (isAdded && !isHidden) {
                exitSelf()
                return
            }
        }
        super.onBackPressed()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginAnchorSubmitMessageActivity::class.java))
        }
    }

}
