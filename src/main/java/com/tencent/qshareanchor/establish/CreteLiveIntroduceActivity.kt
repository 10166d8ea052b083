/*
 * Lets the user edit a live-room introduction and hands the text back to the activity that opened
 * this screen. startIntent opens the screen for a result, with optional default text. initView
 * fills the editor, shows a length counter out of 100 and wires up the listeners. The finish
 * button is enabled only while the text is non-empty, and tapping it returns the text and closes
 * the screen.
 */
package com.tencent.qshareanchor.establish

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.utils.showKeyboard
import com.tencent.qshareanchor.databinding.CreateLiveIntroduceActivityBinding
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

// The views of create_live_introduce_activity by their ids, as the synthetic import gave them
private val CreteLiveIntroduceActivity.back: FrameLayout get() = findViewById(R.id.back)
/**
 * Each accessor calls findViewById again on every use, so these work only after setContentView has
 * run in onCreate.
 */
private val CreteLiveIntroduceActivity.et_create_live_content: EditText get() = findViewById(R.id.et_create_live_content)
private val CreteLiveIntroduceActivity.tvFinish: TextView get() = findViewById(R.id.tv_finish)
private val CreteLiveIntroduceActivity.tv_name_count: TextView get() = findViewById(R.id.tv_name_count)

class CreteLiveIntroduceActivity : BaseActivity() {


    companion object {
        /**
         * The same value serves as the request code and, in the tvFinish handler, as the result
         * code.
         */
        val CREATE_LIVE_CONTENT_REQUEST_CODE = 2222
        private var PARAMS_CONTENT = "params_content"
        fun startIntent(context: Activity, defaultContent: String = "") {
            val intent = Intent(context, CreteLiveIntroduceActivity::class.java)
            intent.putExtra(PARAMS_CONTENT, defaultContent)
            context.startActivityForResult(intent, CREATE_LIVE_CONTENT_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<CreateLiveIntroduceActivityBinding>(
            this,
            R.layout.create_live_introduce_activity
        )
        initView()

    }

    private fun initView() {

        this.et_create_live_content.setText(intent.getStringExtra(PARAMS_CONTENT) ?: "")
        this.et_create_live_content.requestFocus()
        // The starting button state follows the passed-in text, so a non-empty default can be
        // submitted without any edit.
        rightTitleEnable((intent.getStringExtra(PARAMS_CONTENT) ?: "").isNotEmpty())
        // For a 12-character default this shows 12/100, and afterTextChanged keeps the counter
        // current as the user types.
        this.tv_name_count.text = "${this.et_create_live_content.text?.length ?: 0}/100"
        showKeyboard(this.et_create_live_content)
        back.click {
            this.finish()
        }
        et_create_live_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_name_count.text = "${s.toString().length}/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            // Recomputes the button state on every edit, so deleting the last character disables
            // finishing and typing one character enables it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    rightTitleEnable(false)
                } else {
                    rightTitleEnable(true)
                }
            }

        })
        tvFinish.click {
            val content = et_create_live_content?.text?.toString()
            val intent=Intent()
            intent.putExtra("create_live_content",content)
            // The result code is 2222 rather than RESULT_OK, so the caller must compare it with
            // CREATE_LIVE_CONTENT_REQUEST_CODE and read the create_live_content extra.
            this.setResult(CREATE_LIVE_CONTENT_REQUEST_CODE,intent)
            this.finish()
        }
    }

    // Sets whether the button can be clicked and switches its text between two colour resources,
    // so the label shows whether finishing is allowed.
    private fun rightTitleEnable(isEnable: Boolean) {
        tvFinish.isEnabled = isEnable
        if (isEnable) {
            tvFinish.setTextColor(resources.getColor(R.color.color_f7452b))
        } else {
            tvFinish.setTextColor(resources.getColor(R.color.color_898E92))
        }
    }
}
