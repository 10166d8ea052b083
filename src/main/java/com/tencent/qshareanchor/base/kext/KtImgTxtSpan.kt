/*
 * Builds a mixed image-and-text line for a TextView. with() stores the target view, and show()
 * runs a receiver lambda whose image() and text() calls each append one segment to a shared
 * SpannableStringBuilder, then assigns that builder as the view's text. Each segment's spans cover
 * only the characters that call appended. with() must come before show() because mTextView is
 * lateinit.
 */
package com.tencent.qshareanchor.base.kext

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tencent.qshareanchor.base.system.BaseApplication

/**
 * Builder Design Pattern
 *
 * @property mTextView TextView
 * @property mSpanBuilder SpannableStringBuilder
 * @property mText CharSequence
 * @property mFlag Int
 * @property mLineHeight Int
 * @property mBackgroundColor Int
 * @property mForegroundColor Int
 * @property mTextSize Int
 * @property mIsDp Boolean
 */
class KtImgTxtSpan {
    lateinit var mTextView: TextView
    private var mFlag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    /**
     * Created once and kept for the object's lifetime, with no reset. image() and text() both
     * append here, so segment order follows call order, and a second show() extends the earlier
     * content.
     */
    val mSpanBuilder by lazy {
        SpannableStringBuilder()
    }

    private var mText: CharSequence = ""
    private var mLineHeight = -1
    private var mBackgroundColor = -1
    private var mForegroundColor = -1
    private var mTextSize = -1
    private var mIsDp = true

    fun with(view: TextView): KtImgTxtSpan {
        mTextView = view
        return this
    }

    /**
     * image insert
     */
    fun image(
        @DrawableRes resId: Int,
        verticalAlign: Int = -100,
        marginLeft: Int = 0,
        marginTop: Int = 0,
        width: Int = -1,
        height: Int = -1,
        lineHeight: Int = 0,
        lineHeightRatio: Float = -1f
    ) {
        // A placeholder string takes the image's place in the text, and the ImageSpanExt set over
        // it draws the drawable instead of those characters. If getDrawable returns null, no span
        // is set and the placeholder stays visible as plain text.
        mText = "[icon]"
        val mSpanStart = mSpanBuilder.length
        mSpanBuilder.append(mText)
        val mSpanEnd = mSpanBuilder.length
        val drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), resId)
        drawable?.apply {
            // A width or height of -1 falls back to the drawable's intrinsic size. For example,
            // width = 24 with the default height gives bounds of 24 by intrinsicHeight.
            val bounds = Rect(0, 0, if (width == -1) this.intrinsicWidth else width, if (height == -1) this.intrinsicHeight else height)
            this.bounds = bounds
            mSpanBuilder.setSpan(ImageSpanExt(this, verticalAlign, lineHeightRatio, marginLeft, marginTop), mSpanStart, mSpanEnd, mFlag)
        }
    }

    /**
     * Text insert
     */
    fun text(
        text: CharSequence,
        lineHeight: Int = -1,
        backgroundColor: Int = -2,
        textSize: Int = -1,
        isDp: Boolean = true,
        foregroundColor: Int = -1
    ): KtImgTxtSpan {
        // Every argument overwrites its field, so no styling carries over from an earlier text()
        // call into this segment.
        mLineHeight = lineHeight
        mBackgroundColor = backgroundColor
        mTextSize = textSize
        mIsDp = isDp
        mForegroundColor = foregroundColor
        mText = text.toString()
        val mSpanStart = mSpanBuilder.length
        mSpanBuilder.append(mText)
        val mSpanEnd = mSpanBuilder.length
        // lineHeight
        if (mLineHeight != -1) {
            mSpanBuilder.setSpan(
                KtxLineHeightSpan(mLineHeight, 2),
                mSpanStart, mSpanEnd, mFlag
            )
        }
        // backgroundColor
        if (mBackgroundColor != -2) {
            mSpanBuilder.setSpan(BackgroundColorSpan(mBackgroundColor), mSpanStart, mSpanEnd, mFlag)
        }
        // textSize
        if (mTextSize != -1) {
            mSpanBuilder.setSpan(AbsoluteSizeSpan(mTextSize, mIsDp), mSpanStart, mSpanEnd, mFlag)
        }
        // foregroundColor
        if (mForegroundColor != -1) {
            mSpanBuilder.setSpan(ForegroundColorSpan(mForegroundColor), mSpanStart, mSpanEnd, mFlag)
        }
        return this
    }

    /**
     * Runs the builder calls against this instance, then hands the accumulated builder to the
     * view. It returns this so calls can chain.
     */
    fun show(func: KtImgTxtSpan.() -> Unit): KtImgTxtSpan {
        func()
        mTextView.text = mSpanBuilder
        return this
    }
}
