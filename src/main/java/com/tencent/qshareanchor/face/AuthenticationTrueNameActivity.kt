/*
 * Collects a real name and ID card number, then steps through tip fragments that end in face
 * authentication. The fields are filled by typing or by the view model's OCR step. The view
 * model's name and identityNumber LiveData are copied into the two text fields. The open button
 * checks the agreement box, the non-empty fields and the ID card validator, then sets pageStatus
 * to 1. Observers on pageStatus and authResult then show or hide fragments, or finish. Both
 * actions need the agreement box checked, and the agreement text links to two documents through
 * clickable spans.
 */
package com.tencent.qshareanchor.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.utils.clickWithTrigger as debounce
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.culture.CultureContentActivity
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.webview.WebViewActivity
import com.webank.facelight.tools.IdentifyCardValidate
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.tencent.qshareanchor.widget.LoadingView

// The views of authentication_true_name_activity by their ids, as the synthetic import gave them
private val AuthenticationTrueNameActivity.auth_loading_view: LoadingView get() = findViewById(R.id.auth_loading_view)
/**
 * Each access looks the view up again with findViewById and nothing is cached, so these work only
 * after setContentView has run.
 */
private val AuthenticationTrueNameActivity.authentication_agree_agreement_cb: CheckBox get() = findViewById(R.id.authentication_agree_agreement_cb)
private val AuthenticationTrueNameActivity.authentication_agreement_tv: TextView get() = findViewById(R.id.authentication_agreement_tv)
private val AuthenticationTrueNameActivity.authentication_automatic_identification_btn: TextView get() = findViewById(R.id.authentication_automatic_identification_btn)
private val AuthenticationTrueNameActivity.authentication_id_card_edt: EditText get() = findViewById(R.id.authentication_id_card_edt)
private val AuthenticationTrueNameActivity.authentication_name_edt: EditText get() = findViewById(R.id.authentication_name_edt)
private val AuthenticationTrueNameActivity.authentication_open_btn: AppCompatButton get() = findViewById(R.id.authentication_open_btn)

class AuthenticationTrueNameActivity : BaseActivity() {
    
    companion object {
        
        /**
         * Passes no extras; the screen takes its state from the view model.
         */
        fun startIntent(context: Activity) {
            context.startActivity(Intent(context, AuthenticationTrueNameActivity::class.java))
        }
    }

    // Each tip fragment is created once and then reused, so showFragment and hideFragment act on
    // the same instance and isAdded reflects earlier transactions.
    private val faceTipsFirstFragment: FaceTipsFirstFragment by lazy {
        FaceTipsFirstFragment()
    }

    private val faceTipsSecondFragment: FaceTipsSecondFragment by lazy {
        FaceTipsSecondFragment()
    }

    private val faceTipsFailedFragment: FaceTipsFailedFragment by lazy {
        FaceTipsFailedFragment()
    }

    // Scoped to this activity by ViewModelProvider, so its LiveData values outlive configuration
    // changes and the observers below get them again on recreate.
    val viewModel: AuthenticationTrueNameViewModel by lazy {
        ViewModelProvider(this).get(AuthenticationTrueNameViewModel::class.java)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.authentication_true_name_activity)

        // 初始化OCR
        authentication_automatic_identification_btn.click {
            // OCR starts only once the agreement box is checked; any values posted to name and
            // identityNumber are written into the fields by the observers below.
            if (judgeIsReadAgreement()) {
                viewModel.readyToOcr(this)
            }
        }

        viewModel.isLoading.observe(this, Observer {
            // Comparing with true treats a null value like false, so null dismisses the loading
            // view.
            if (it == true) {
                auth_loading_view.showLoading()
            } else {
                auth_loading_view.dismiss()
            }
        })

        viewModel.name.observe(this, Observer {
            // Also echoes the values the open button writes back, keeping the fields and the view
            // model in step.
            authentication_name_edt.setText(it)
        })

        viewModel.identityNumber.observe(this, Observer {
            authentication_id_card_edt.setText(it)
        })

        viewModel.authResult.observe(this, Observer {
            // Values other than 1 and 2 are ignored.
            if (it == 1) {
                // 验证完成
                finish()
            } else if (it == 2) {
                // 验证失败
                showFragment(faceTipsFailedFragment)
            }
        })

        viewModel.pageStatus.observe(this, Observer {
            // Steps 1 and 2 show tip fragments in fragment_container, and showFragment hides
            // nothing, so after step 2 both stay shown until step 3 hides them and starts face
            // authentication.
            if (it == 1) {
                showFragment(faceTipsFirstFragment)
            } else if (it == 2) {
                showFragment(faceTipsSecondFragment)
            } else if (it == 3) {
                // hideFragment skips a fragment that was never added, so reaching step 3 without
                // step 2 still works.
                hideFragment(faceTipsFirstFragment)
                hideFragment(faceTipsSecondFragment)
                viewModel.readyToFaceAuth(this)
            }
        })

        authentication_open_btn.debounce {
            if (judgeIsReadAgreement()) {
                // trim on the Editable gives a CharSequence or null, so the empty checks below
                // catch both a missing entry and one made only of spaces.
                val trim = authentication_name_edt.text?.trim()
                val idCard = authentication_id_card_edt.text?.trim()
                if (trim.isNullOrEmpty()) {
                    TipsToast.showTips(R.string.authentication_input_name_hint)
                } else if (idCard.isNullOrEmpty()) {
                    TipsToast.showTips(R.string.authentication_id_card_hint)
                } else {
                    // A result equal to the entered number counts as valid; any other result is
                    // treated as an error message and shown as the toast.
                    val msg = IdentifyCardValidate.validate_effective(idCard.toString())
                    if (msg == idCard.toString()) {
                        // pageStatus is set first, so the first tip fragment shows before the
                        // trimmed name and number go into the view model and are echoed back into
                        // the fields.
                        viewModel.pageStatus.value = 1
                        viewModel.name.value = trim.toString()
                        viewModel.identityNumber.value = idCard.toString()
                    } else {
                        TipsToast.showTips(msg)
                        return@debounce
                    }
                }
            }
        }

        // Runs after setContentView because it sets spans on authentication_agreement_tv.
        initAgreement()
    }

    private fun initAgreement() {
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        authentication_agreement_tv.movementMethod = LinkMovementMethod.getInstance()
        val spannableStringBuilder = SpannableStringBuilder()
        val agreementString =
            getString(R.string.login_user_agreement)
        spannableStringBuilder.append(agreementString)
        // The first span covers the first bracketed title, brackets included: for "Read 《A》 and
        // 《B》", indexOf gives start 5 and end 7 + 1 = 8, so "《A》" is clickable. The string
        // resource must contain both brackets, because an index of -1 makes setSpan throw.
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val title =
                        getString(R.string.login_user_license_agreement)
                    CultureContentActivity.startIntent(
                        this@AuthenticationTrueNameActivity,
                        title,
                        "https://cdn.example/app/notice-live.png"
                    )
                    (widget as TextView).highlightColor =
                        ContextCompat.getColor(
                            this@AuthenticationTrueNameActivity,
                            R.color.transparent
                        )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color =
                        CodeUtil.getColorFromResource(R.color.color_0165b8)
                }
            },
            agreementString.indexOf("《", 0, false),
            agreementString.indexOf("》", 0, false) + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second span uses lastIndexOf, so it marks the last bracketed title; if the string
        // held only one pair, both spans would cover the same range.
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val title =
                        getString(R.string.login_privacy_policy)
                    WebViewActivity.startIntent(
                        this@AuthenticationTrueNameActivity,
                        "https://privacy.example/",
                        0,
                        title
                    )
                    (widget as TextView).highlightColor =
                        ContextCompat.getColor(
                            this@AuthenticationTrueNameActivity,
                            R.color.transparent
                        )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color =
                        CodeUtil.getColorFromResource(R.color.color_0165b8)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
            agreementString.lastIndexOf("《"),
            agreementString.lastIndexOf("》") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // BufferType.SPANNABLE keeps the spans attached, so the links stay clickable.
        authentication_agreement_tv.setText(
            spannableStringBuilder,
            TextView.BufferType.SPANNABLE
        )
    }

    // Adds the fragment to fragment_container only the first time, then shows it in the same
    // transaction.
    private fun showFragment(fragment: Fragment) {
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            beginTransaction.add(R.id.fragment_container, fragment)
        }
        // Custom animations apply only to operations added after this call, so the earlier add is
        // not animated but show is.
        beginTransaction.setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_right,
            R.anim.enter_from_right, R.anim.exit_to_right
        ).show(fragment).commit()
    }
    // When the fragment was never added, nothing is hidden and no transaction is committed.
    private fun hideFragment(fragment: Fragment) {
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            beginTransaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_right
            )
                .hide(fragment).commit()
        }
    }
    // Shows a tip when the box is unchecked and returns the box state, so callers only branch on
    // the result.
    private fun judgeIsReadAgreement(): Boolean {
        if (!authentication_agree_agreement_cb.isChecked) {
            TipsToast.showTips(R.string.login_please_read_agreement)
        }
        return authentication_agree_agreement_cb.isChecked
    }
}
