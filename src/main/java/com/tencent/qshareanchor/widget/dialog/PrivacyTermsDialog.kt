/*
 * Shows the privacy-policy and user-license agreement dialog and reports whether the user agreed.
 * onCreateView inflates the layout, then onViewCreated runs initUI, which wires the two buttons
 * and calls setContent. setContent builds the body text and turns the policy name and the license
 * name into tappable links. onResume centers the window and makes the dialog non-cancelable. Both
 * buttons store the choice through LoginManager and pass it to agreeCall after dismissing.
 * agreeCall must be set before a tap, or the dialog stays open.
 */
package com.tencent.qshareanchor.widget.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.culture.CultureContentActivity
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.webview.WebViewActivity

/**
 * 隐私政策和用户协议弹窗
 */
class PrivacyTermsDialog : BaseDialogFragment() {

    /**
     * Receives true on agree and false on decline. It is invoked only after dismiss().
     */
    var agreeCall: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_privacy_terms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the wrap-content size and center gravity are applied again
        // after the window is recreated.
        dialog!!.window?.also {
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        // Blocks back-press and outside-tap dismissal, so the dialog can only close through the
        // two buttons.
        isCancelable = false
    }

    private fun initUI() {
        requireView().findViewById<TextView>(R.id.privacy_dialog_cancel).apply {
            setOnClickListener {
                cancelClick()
            }
        }
        requireView().findViewById<TextView>(R.id.privacy_dialog_confirm).apply {
            setOnClickListener {
                confirmPrivateTerm()
            }
        }
        requireView().findViewById<TextView>(R.id.dialog_privacy_content).apply {
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        setContent()
    }

    /**
     * The declined flag is stored only when agreeCall is set; without a callback, a tap does
     * nothing.
     */
    private fun cancelClick() {
        agreeCall?.also {
            LoginManager.setIsReadPrivatePolicy(false)
            dismiss()
            it(false)
        }
    }

    /**
     * The agreed flag is stored before the callback check, but the dialog is dismissed only when
     * agreeCall is set.
     */
    private fun confirmPrivateTerm() {
        LoginManager.setIsReadPrivatePolicy(true)
        agreeCall?.also {
            dismiss()
            it(true)
        }
    }

    private fun setContent() {
        // LinkMovementMethod replaces the scrolling method set in initUI. It still scrolls, and it
        // also routes taps to the ClickableSpans below.
        requireView().findViewById<TextView>(R.id.dialog_privacy_content).movementMethod =
            LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder()
        val content = context?.getString(R.string.privacy_policy_content) ?: ""
        val privacyPolicy = context?.getString(R.string.privacy_policy_name) ?: ""
        // The span range is found by locating the name inside the body text. If the name starts at
        // index 10 and has 4 characters, the link covers 10 until 14.
        val privacyPolicyIndex = content.indexOf(privacyPolicy)
        builder.append(content)
        // 设置部分文字颜色
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context?.also {
                    // Setting the highlight color to transparent after launching hides the tap
                    // highlight the TextView would otherwise leave on the link.
                    WebViewActivity.startIntent(it, "https://privacy.example/", 0, getString(R.string.login_privacy_policy))
                    (widget as TextView).highlightColor = ContextCompat.getColor(it, R.color.transparent)
                }
            }

            // Colors the link text and removes the default underline that ClickableSpan draws.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                context?.also {
                    ds.color = ContextCompat.getColor(it, R.color.color_0165b8)
                }
                ds.isUnderlineText = false//去除下划线
            }
        }
        builder.setSpan(privacyPolicySpan, privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length, 0)

        val userLicense = context?.getString(R.string.user_license_name) ?: ""
        val userLicenseIndex = content.indexOf(userLicense)
        val userLicenseSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                context?.also {
                    // Opens the license content screen with a title and an image address, rather
                    // than a web page.
                    CultureContentActivity.startIntent(it, getString(R.string.login_user_license_agreement), "https://cdn.example/app/notice-live.png")
                    (widget as TextView).highlightColor = ContextCompat.getColor(it, R.color.transparent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                context?.also {
                    ds.color = ContextCompat.getColor(it, R.color.color_0165b8)
                }
                ds.isUnderlineText = false//去除下划线
            }
        }

        builder.setSpan(userLicenseSpan, userLicenseIndex, userLicenseIndex + userLicense.length, 0)
        // BufferType.SPANNABLE keeps the spans attached, so the links stay clickable.
        requireView().findViewById<TextView>(R.id.dialog_privacy_content).setText(builder, TextView.BufferType.SPANNABLE)
    }
}
