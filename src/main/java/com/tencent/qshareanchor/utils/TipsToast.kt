/*
 * Shows short custom toasts with a message and an optional left icon, centred on screen unless the
 * caller supplies a gravity. Public overloads turn resource ids into text through CodeUtil,
 * default to Toast.LENGTH_SHORT, and pick a success or warning drawable where named. They all
 * forward to one of two private builders. Each builder makes a new Toast, but all toasts share one
 * inflated content view. Exceptions during display are logged rather than thrown.
 */
package com.tencent.qshareanchor.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.system.MainApplication

object TipsToast {
    /**
     * Inflated once, when the object is first used, with no parent. Every toast reuses this view,
     * so each call overwrites the text and icon left by the previous one.
     */
    private var mContentView: View = LayoutInflater.from(MainApplication.getInstance())
        .inflate(R.layout.widget_tips_toast, null, false)

    fun showTips(resId: Int) {
        showTipsImpl(CodeUtil.getStringFromResource(resId), Toast.LENGTH_SHORT)
    }

    fun showTips(resId: Int, offsetX: Int, offsetY: Int) {
        showTipsImpl(
            CodeUtil.getStringFromResource(resId),
            Toast.LENGTH_SHORT,
            offsetX,
            offsetY
        )
    }

    fun showTips(msg: String) {
        showTipsImpl(msg, Toast.LENGTH_SHORT)
    }

    fun showTips(msg: String, offsetX: Int, offsetY: Int) {
        showTipsImpl(msg, Toast.LENGTH_SHORT, offsetX, offsetY)
    }

    fun showTips(msg: String, gravity: Int, offsetX: Int, offsetY: Int) {
        showTipsImpl(gravity, msg, Toast.LENGTH_SHORT, offsetX, offsetY)
    }

    fun showTips(msg: String, duration: Int) {
        showTipsImpl(msg, duration)
    }

    fun showTips(resId: Int, duration: Int) {
        showTipsImpl(CodeUtil.getStringFromResource(resId), duration)
    }

    fun showSuccessTips(msg: String) {
        showTipsImpl(msg, Toast.LENGTH_SHORT, R.drawable.widget_toast_success)
    }

    fun showSuccessTips(resId: Int) {
        showTipsImpl(
            CodeUtil.getStringFromResource(resId),
            Toast.LENGTH_SHORT,
            R.drawable.widget_toast_success
        )
    }

    fun showWarningTips(msg: String) {
        showTipsImpl(msg, Toast.LENGTH_SHORT, R.drawable.widget_toast_warning)
    }

    fun showWarningTips(resId: Int) {
        showTipsImpl(
            CodeUtil.getStringFromResource(resId),
            Toast.LENGTH_SHORT,
            R.drawable.widget_toast_warning
        )
    }

    /**
     * An iconRes of 0 removes any left drawable. Zero offsets place the toast exactly at the
     * centre.
     */
    private fun showTipsImpl(msg: String, duration: Int, iconRes: Int = 0) {
        showTipsImpl(msg, duration, 0, 0, iconRes)
    }

    private fun showTipsImpl(
        msg: String,
        duration: Int,
        offsetX: Int,
        offsetY: Int,
        iconRes: Int = 0
    ) {
        try {
            val toast = Toast(MainApplication.getInstance())
            toast.view = mContentView
            mContentView.findViewById<TextView>(R.id.tip_toast_txt).text = msg
            // Resetting the drawable on every call is needed because the view is shared; otherwise
            // a success or warning icon would stay on later plain tips.
            mContentView.findViewById<TextView>(R.id.tip_toast_txt)
                .setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            // The offsets shift the toast from the centre; for example, offsetY 200 moves it 200
            // pixels down.
            toast.setGravity(Gravity.CENTER, offsetX, offsetY)
            toast.duration = duration
            toast.show()
        } catch (e: Exception) {
            LogUtil.e("show tips error", e)
        }
    }

    /**
     * Same steps as the centred builder but with caller-chosen gravity; only the four-argument
     * string overload of showTips reaches it.
     */
    private fun showTipsImpl(
        gravity: Int,
        msg: String,
        duration: Int,
        offsetX: Int,
        offsetY: Int,
        iconRes: Int = 0
    ) {
        try {
            val toast = Toast(MainApplication.getInstance())
            toast.view = mContentView
            mContentView.findViewById<TextView>(R.id.tip_toast_txt).text = msg
            mContentView.findViewById<TextView>(R.id.tip_toast_txt)
                .setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            toast.setGravity(gravity, offsetX, offsetY)
            toast.duration = duration
            toast.show()
        } catch (e: Exception) {
            LogUtil.e("show tips error", e)
        }
    }
}
