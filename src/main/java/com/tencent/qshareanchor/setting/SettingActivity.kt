/*
 * Shows the settings screen, which opens the about, profile-editing and debug screens, opens a
 * mini program and logs out. It also keeps a privacy-protection switch in step with the server.
 * The switch mirrors viewModel.protectStatus. operateProtectState() with no argument queries the
 * status, and with a value it sets it. The change listener compares the new state with the last
 * known status, so changes that only repeat the stored value send no request.
 */
package com.tencent.qshareanchor.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.BuildConfig
import com.tencent.qshareanchor.InitHelper
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.about.AboutActivity
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.databinding.ActivitySettingBinding
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.WXManager
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.clickWithTrigger
import com.tencent.qshareanchor.widget.SwitchButton

class SettingActivity : BaseActivity() {
    companion object {
        fun startIntent(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_setting) as ActivitySettingBinding
        binding.vm = viewModel
        binding.lifecycleOwner = this
        initView()
    }

    private fun initView() {
        // The debug entry is hidden only when BUILD_TYPE is exactly "release". Every other build
        // type shows it.
        findViewById<ConstraintLayout>(R.id.about_develop).visibility =
            if (TextUtils.equals(BuildConfig.BUILD_TYPE, "release")) View.GONE else View.VISIBLE

        findViewById<ConstraintLayout>(R.id.setting_mine_q).clickWithTrigger {
            mineQ()
        }
        findViewById<ConstraintLayout>(R.id.about_q).clickWithTrigger {
            aboutQ()
        }
        findViewById<TextView>(R.id.setting_login_out).setOnClickListener {
            loginOut()
        }
        findViewById<ImageView>(R.id.setting_back).clickWithTrigger {
            finish()
        }
        findViewById<ConstraintLayout>(R.id.about_develop).clickWithTrigger {
            InitHelper.startDebugActivity(this)
        }
        findViewById<ConstraintLayout>(R.id.setting_header_user_info).clickWithTrigger {
            EditUserInfoActivity.startIntent(this)
        }
        findViewById<ConstraintLayout>(R.id.setting_mine_q).clickWithTrigger {
            val qshareJumpInfo = LoginManager.getLoginData().qshareJumpInfo
            // mini program type follows the current environment
            val type = when (BaseUrlManager.getEnvStatus()) {
                // Environments 1 and 2 pass through unchanged, and every other environment status
                // maps to 0.
                1 -> 1
                2 -> 2
                else -> 0
            }
            // The path is jumpPage, then "?", then jumpParams; for example, "pages/home" and
            // "id=5" give "pages/home?id=5". Comparing with != true treats both a false and a null
            // result as failure.
            if (WXManager.gotoMiniProgram(qshareJumpInfo.jumpUsername, qshareJumpInfo.jumpPage + "?" + qshareJumpInfo.jumpParams, type) != true) {
                TipsToast.showTips("拉起小程序失败")
            }
        }
        // Only status 1 checks the switch, and any other value unchecks it.
        viewModel.protectStatus.observe(this, { value ->
            findViewById<SwitchButton>(R.id.pk_rank_privacy_protect_sb).isChecked = value == 1
        })
        // 查询保护状态
        viewModel.operateProtectState()
        // A null status means the query has not answered yet, so any toggle is sent. If the stored
        // status is 1 and the user unchecks, 0 differs from 1 and 0 is sent. Setting the switch to
        // checked while the status is 1 sends nothing.
        findViewById<SwitchButton>(R.id.pk_rank_privacy_protect_sb).setOnCheckedChangeListener { buttonView, isChecked ->
            val value = viewModel.protectStatus.value
            val realSetStatus = if (isChecked) 1 else 0
            // 匹配接口请求的参数
            if (value == null || realSetStatus != value) {
                viewModel.operateProtectState(realSetStatus)
            }
        }
    }

    private fun loginOut() {
        // LoginManager is cleared before the toast. RESULT_OK is then set so that a caller waiting
        // for a result can tell that the user logged out.
        LoginManager.loginOut()
        TipsToast.showTips(R.string.setting_login_out_ok)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun mineQ() {
        // Only shows a fixed toast.
        TipsToast.showTips("我的直享")
    }

    private fun aboutQ() {
        AboutActivity.startIntent(this)
    }
}
