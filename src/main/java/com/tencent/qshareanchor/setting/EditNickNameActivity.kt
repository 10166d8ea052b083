/*
 * Lets the user change their nickname. The field is filled with the stored nickname, a counter
 * shows its length out of 15, and confirming sends the trimmed text to
 * SettingViewModel.updateName. Each value emitted by the returned LiveData saves the name through
 * LoginManager and closes the screen. The layout is bound before initView runs, because every view
 * lookup there depends on it.
 */
package com.tencent.qshareanchor.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.databinding.ActivityEditNickNameBinding
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.clickWithTrigger

class EditNickNameActivity : BaseActivity() {

    /**
     * Created on first use in onCreate. ViewModelProvider keeps one instance per activity, so the
     * binding and confirm share the same one.
     */
    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    companion object {
        /**
         * Starts the screen with no extras, because it reads the current nickname from
         * LoginManager itself.
         */
        fun startIntent(context: Context) {
            val intent = Intent(context, EditNickNameActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewDataBinding = DataBindingUtil.setContentView<ActivityEditNickNameBinding>(this, R.layout.activity_edit_nick_name)
        viewDataBinding.vm = viewModel
        // Needed so LiveData fields bound in the layout update while this activity is active.
        viewDataBinding.lifecycleOwner = this
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        findViewById<ImageView>(R.id.setting_back).clickWithTrigger {
            finish()
        }

        findViewById<TextView>(R.id.setting_confirm_name).clickWithTrigger {
            confirm()
        }
        val accountNick = LoginManager.getUserNickName()

        findViewById<EditText>(R.id.setting_et_name).setText(accountNick)
        // Counter counts what the field holds untrimmed (at most 15, a longer stored nickname is cut
        // to it), e.g. "Anna" gives "4/15"; a missing nickname gives "0/15".
        findViewById<TextView>(R.id.setting_name_length).text = "${findViewById<EditText>(R.id.setting_et_name).text.length}/15"

        initEtName()
    }

    private fun confirm(){
        val nickName = findViewById<EditText>(R.id.setting_et_name).text.toString().trim()
        // The text is trimmed first, so a name of only spaces, e.g. "   ", is rejected with a tip
        // and nothing is sent.
        if(TextUtils.isEmpty(nickName)) {
            TipsToast.showTips(R.string.setting_input_nick)
            return
        }
        // Observed with this activity as owner. On every emission the trimmed name is saved
        // locally and the activity finishes.
        viewModel.updateName(nickName).observe(this, Observer {
            LoginManager.saveUserNickName(nickName)
            finish()
        })
    }

    private fun initEtName(){
        findViewById<EditText>(R.id.setting_et_name).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editor: Editable?) {
                // After each edit the counter uses the trimmed text, e.g. " Anna " gives "4/15".
                val nickName = findViewById<EditText>(R.id.setting_et_name).text.toString().trim()
                val length = if(TextUtils.isEmpty(nickName)) 0 else nickName.length
                findViewById<TextView>(R.id.setting_name_length).text = "$length/15"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }
}
