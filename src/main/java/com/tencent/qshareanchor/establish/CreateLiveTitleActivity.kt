/*
 * Screen for editing a live broadcast's title. It takes the current title from the launching
 * intent, shows it in an edit field with a "length/20" counter, and keeps the finish button
 * enabled only while the text is non-empty. startIntent opens it for a result. Pressing finish
 * returns the edited text under the "create_live_name" extra and closes the screen, while the back
 * button closes it without setting a result.
 */
package com.tencent.qshareanchor.establish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.CreateLiveTitleActivityBinding

class CreateLiveTitleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: CreateLiveTitleActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.create_live_title_activity)

        findViewById<FrameLayout>(R.id.back).click {
            finish()
        }

        initView()
    }


    /**
     * Enables or disables the finish button and switches its colour between the two colours;
     * onTextChanged repeats the same logic inline.
     */
    private fun rightTitleEnable(isEnable: Boolean) {
        findViewById<TextView>(R.id.tv_finish).isEnabled = isEnable
        if (isEnable) {
            findViewById<TextView>(R.id.tv_finish)
                .setTextColor(resources.getColor(R.color.color_f7452b))
        } else {
            findViewById<TextView>(R.id.tv_finish)
                .setTextColor(resources.getColor(R.color.color_898E92))
        }
    }

    private fun initView() {
        // A missing extra becomes an empty string, so the field starts empty and the finish button
        // starts disabled.
        findViewById<EditText>(R.id.et_create_live_name).setText(
            intent.getStringExtra(
                CreateLiveTitleActivity.PARMAS_TITLE
            ) ?: ""
        )
        findViewById<EditText>(R.id.et_create_live_name).requestFocus()
        // The starting button state is taken from the intent extra, the same string just put into
        // the field.
        rightTitleEnable(
            (intent.getStringExtra(
                CreateLiveTitleActivity.PARMAS_TITLE
            ) ?: "").length > 0
        )
        // Shows a counter such as "5/20"; nothing here caps the length at 20.
        findViewById<TextView>(R.id.tv_name_count).setText(
            "${findViewById<EditText>(R.id.et_create_live_name).text?.length ?: 0}/20"
        )
        findViewById<EditText>(R.id.et_create_live_name).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The button state follows the field on every edit, so clearing the text disables
                // finish at once.
                if(TextUtils.isEmpty(p0.toString())){
                    findViewById<TextView>(R.id.tv_finish)
                        .setTextColor(resources.getColor(R.color.color_898E92))
                    findViewById<TextView>(R.id.tv_finish).isEnabled = false
                }else{
                    findViewById<TextView>(R.id.tv_finish)
                        .setTextColor(resources.getColor(R.color.color_f7452b))
                    findViewById<TextView>(R.id.tv_finish).isEnabled = true
                }

            }

            // Refreshes the counter after each edit.
            override fun afterTextChanged(p0: Editable?) {
                findViewById<TextView>(R.id.tv_name_count).setText(
                    "${p0.toString().length}/20"
                )
            }

        })

        findViewById<TextView>(R.id.tv_finish).click {
            val newName = findViewById<EditText>(R.id.et_create_live_name)?.text?.toString()
            val intent = Intent()
            intent.putExtra("create_live_name", newName)
            // The caller receives 1111 as the resultCode, not RESULT_OK.
            setResult(CREATE_LIVE_NAME_REQUEST_CODE, intent)
            finish()
        }
    }

    companion object {
        /**
         * The same value serves as the request code in startIntent and as the result code in
         * setResult.
         */
        const val CREATE_LIVE_NAME_REQUEST_CODE = 1111
        private const val PARMAS_TITLE = "params_title"
        /**
         * With the empty default title, the screen opens with an empty field and a disabled finish
         * button.
         */
        fun startIntent(context: Activity, defaultTitle: String = "") {
            val intent = Intent(context, CreateLiveTitleActivity::class.java)
            intent.putExtra(PARMAS_TITLE, defaultTitle)
            context.startActivityForResult(intent, CREATE_LIVE_NAME_REQUEST_CODE)
        }
    }
}
