/*
 * Shows the about screen: a version label, an upgrade-check row, and agreement text whose two
 * tappable spans open the license page and the privacy page. Five logo taps within five seconds
 * are tracked in a sliding array of uptimes, and they share the error log file to a WeChat friend.
 * onCreate sets the layout first because every init step looks views up by id.
 */
package com.tencent.qshareanchor.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.tencent.bugly.beta.Beta
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.storage.getExternalPrivateFile
import com.tencent.qshareanchor.culture.CultureContentActivity
import com.tencent.qshareanchor.share.ShareContentEntity
import com.tencent.qshareanchor.share.ShareContentType
import com.tencent.qshareanchor.share.ShareManager
import com.tencent.qshareanchor.share.ShareSceneType
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.webview.WebViewActivity

import java.io.File

/**
 * 关于页面
 */
class AboutActivity : BaseActivity() {

    companion object{
        /**
         * Callers open the screen through startIntent, which builds an explicit intent from the
         * given context.
         */
        fun startIntent(context:Context){
            context.startActivity(Intent(context,AboutActivity::class.java))
        }
    }
    /**
     * Taps needed to trigger the log share and the size of mHits; duration below is the window in
     * milliseconds those taps must fit in.
     */
    private val counts : Int = 5//计数
    private var duration : Long = 5000
    /**
     * Uptimes of the most recent taps, oldest first; unused slots stay 0.
     */
    private val mHits = LongArray(counts)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        initData()
        initListener()
        initView()
    }

    private fun initView() {
        /**
         * 版本更新监听
         */
        findViewById<TextView>(R.id.about_version_update).click {
            // Tapping the version row fetches Bugly Beta's upgrade info and then starts an upgrade
            // check.
            Beta.getUpgradeInfo()
            Beta.checkUpgrade(true,false)
        }
        findViewById<AppCompatImageView>(R.id.about_logo).click{
            // 每次点击时，数组向前移动一位
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            //为数组最后一位赋值
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // mHits[0] holds the oldest of the last five taps. Taps at 1000, 2000, 3000, 4000 and
            // 5500 ms pass because 1000 >= 5500 - 5000. Slots still at 0 fail once uptime exceeds
            // 5000 ms.
            if (mHits[0] >= (SystemClock.uptimeMillis() - duration)) {
                shareErrorLog()
            }
        }

    }

    private val shareLogList: List<Long> = ArrayList()

    private fun initData() {
        // The version number is a fixed literal passed into the format string, not read from the
        // package.
        findViewById<TextView>(R.id.about_app_version_tv).text =
            getString(R.string.about_version,"1.0.6.2")
    }

    private fun initListener() {
        initAgreement()
    }

    private fun initAgreement() {
        val spannable =
            SpannableString(getString(R.string.login_user_agreement))
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the license page, then makes the tap highlight transparent so the link
                // shows no selection colour.
                CultureContentActivity.startIntent(this@AboutActivity,getString(R.string.login_user_license_agreement),"https://cdn.example/app/notice-live.png")
                (widget as TextView).highlightColor =
                    ContextCompat.getColor(this@AboutActivity, R.color.transparent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = CodeUtil.getColorFromResource(R.color.color_0165b8)
                ds.isUnderlineText = false
            }
        }
        // The first link runs from the start to the first 》 inclusive; with no 》, indexOf gives -1
        // and the span is empty.
        spannable.setSpan(
            clickableSpan1, 0,
            spannable.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startIntent(this@AboutActivity,"https://privacy.example/",0,getString(R.string.login_privacy_policy))
                (widget as TextView).highlightColor =
                    ContextCompat.getColor(this@AboutActivity, R.color.transparent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = CodeUtil.getColorFromResource(R.color.color_0165b8)
                ds.isUnderlineText = false
            }
        }
        // The second link covers the last 《…》 pair; a missing 《 gives start -1, which setSpan
        // rejects with an exception.
        spannable.setSpan(
            clickableSpan2, spannable.lastIndexOf("《"),
            spannable.lastIndexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.about_agreement_tv).isClickable = true
        findViewById<TextView>(R.id.about_agreement_tv).isFocusable = true
        findViewById<TextView>(R.id.about_agreement_tv).isFocusableInTouchMode = true
        findViewById<TextView>(R.id.about_agreement_tv).setText(spannable, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // links would not respond.
        findViewById<TextView>(R.id.about_agreement_tv).movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun shareErrorLog(){
        val file: File? = getExternalPrivateFile("error.log")
        // Without WeChat installed, the user sees a toast and nothing is shared.
        if (!ShareManager.isWXAppInstalled()) {
            TipsToast.showTips(CodeUtil.getStringFromResource(R.string.login_wechat_isnt_installed))
            return
        }
        // Sends the log file's absolute path as file content to a WeChat friend chat.
        ShareManager.share(ShareSceneType.SHARE_TO_WEIXIN_FRIEND, ShareContentType.TYPE_CONTENT_FILE, ShareContentEntity(
            "直享日志",
            null,
            null,
            null,
            null,
            null,
            file!!.absolutePath,
            "",
            0
        )
        )
    }
}
