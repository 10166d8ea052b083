/*
 * Lets the user enter an 11-digit phone number for a live assistant and returns it to the calling
 * activity. startIntent opens the screen for a result, optionally with a number already filled in.
 * onCreate wires the title bar's finish button, and enableClick recomputes whether that button is
 * enabled after each edit. On tap, isValide returns an empty string at once, rejects the logged-in
 * user's own number, or checks the number with the server on an IO thread and returns it on
 * success. Results use this request code as the result code, with the number in the extra
 * "create_live_assistant".
 */
package com.tencent.qshareanchor.establish.assistant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.widget.LoadingView
import com.tencent.qshareanchor.widget.TitleBar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveAssistantActivity: BaseActivity() {

    companion object {
        /**
         * Used both as the request code here and as the result code passed to setResult.
         */
        const val CREATE_LIVE_ASSISTANT_REQUEST_CODE = 11112

        private const val PARAMS_PHONE = "params_phone"

        /**
         * With the empty default the field opens blank; the caller receives the outcome in
         * onActivityResult.
         */
        fun startIntent(context: Activity, defaultAssistant: String = "") {
            val intent = Intent(context, LiveAssistantActivity::class.java)
            intent.putExtra(PARAMS_PHONE, defaultAssistant)
            context.startActivityForResult(intent, CREATE_LIVE_ASSISTANT_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_assistant_activity)
        findViewById<EditText>(R.id.live_assistant_phone).setText(intent.getStringExtra(PARAMS_PHONE) ?: "")
        val right = findViewById<TitleBar>(R.id.live_assistant_title).showRightTxt(CodeUtil.getStringFromResource(R.string.finish)) {
            val phone = findViewById<EditText>(R.id.live_assistant_phone).text.toString()
            isValide(phone)
        }
        right.isEnabled = false
        // Recomputes the enabled state for the prefilled text, so an empty or 11-character prefill
        // enables the button at once.
        enableClick(right)
        findViewById<EditText>(R.id.live_assistant_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                enableClick(right)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    private fun enableClick(right: TextView) {
        val phone = findViewById<EditText>(R.id.live_assistant_phone).text.toString()
        // A blank field is accepted as well as a full number; for example, 7 characters disables
        // the button and greys it, while 11 enables it and turns it red.
        right.isEnabled = phone.length == 11 || phone.isEmpty()
        if (phone.length < 11 && phone.isNotEmpty()) {
            right.setTextColor(resources.getColor(R.color.color_898E92))
        } else {
            right.setTextColor(resources.getColor(R.color.color_f7452b))
        }
    }

    private fun isValide(phone: String) {
        // An empty field finishes right away with an empty string and skips the server check.
        if (phone.isEmpty()) {
            val intent = Intent()
            intent.putExtra("create_live_assistant", "")
            setResult(CREATE_LIVE_ASSISTANT_REQUEST_CODE, intent)
            finish()
            return
        }
        if (LoginManager.userPhone == phone) {
            val toast = getString(R.string.live_assistant_cannot_tips)
            TipsToast.showWarningTips(toast)
            return
        }
        // Any failure in the coroutine hides the loading view and shows the error's message, or a
        // fixed fallback when that message is null.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            findViewById<LoadingView>(R.id.live_assistant_loading).dismiss()
            TipsToast.showWarningTips(throwable.pageState().message ?: "未知错误")
        }
        launch(exceptionHandler) {
            findViewById<LoadingView>(R.id.live_assistant_loading).showLoading()
            val responseData = withContext(Dispatchers.IO) {
                val params = HttpParams.Builder()
                        .param("phone", phone)
                        .buildBody()
                apiInterface.checkAnchorPhone(params)
            }
            // Throwing here sends a failed check to the handler above, so the screen stays open
            // and the number is not returned.
            if (!responseData.success) {
                throw ApiException(responseData.code, responseData.msg)
            }
            findViewById<LoadingView>(R.id.live_assistant_loading).dismiss()
            val intent = Intent()
            intent.putExtra("create_live_assistant", phone)
            setResult(CREATE_LIVE_ASSISTANT_REQUEST_CODE, intent)
            finish()
        }
    }
}
