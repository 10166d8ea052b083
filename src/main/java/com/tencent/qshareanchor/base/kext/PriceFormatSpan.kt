/*
 * Formats a numeric price into styled text with three parts: a currency unit, an integer part and
 * at most one fraction digit, each with its own optional size span. price() calls inside show()
 * append to one shared SpannableStringBuilder, and show() then sets it on the view given to
 * with(), which must be called first. Input rejected by isValidPrice becomes the literal text NAN
 * with no styling.
 */
package com.tencent.qshareanchor.base.kext

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.tencent.qshareanchor.base.log.LogUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Builder Design Pattern
 *
 * @property mTextView TextView
 * @property mSpanBuilder SpannableStringBuilder
 * @property mFlag Int
 * @property mForegroundColor Int
 * @property mTextSizePrefix Int
 * @property mTextSizeSuffix Int
 * @property mTextSize Int
 * @property mIsDp Boolean
 * @property decimalFormat DecimalFormat
 */
class PriceFormatSpan {
    lateinit var mTextView: TextView
    private var mFlag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

    val mSpanBuilder by lazy {
        SpannableStringBuilder()
    }

    private var mForegroundColor = -1
    private var mTextSizePrefix = -1
    private var mTextSizeSuffix = -1
    private var mTextSize = -1
    private var mIsDp = true


    /**
     * Keeps at most one fraction digit and truncates toward zero instead of rounding. For example,
     * 12.38 gives 12.3, 12.0 gives 12, and -3.79 gives -3.7. The pattern has no grouping, so no
     * grouping separators appear.
     */
    private val decimalFormat by lazy {
        DecimalFormat("#0.#").apply {
            roundingMode = RoundingMode.DOWN
        }
    }

    fun with(view: TextView): PriceFormatSpan {
        mTextView = view
        return this
    }

    /**
     * Price insert: unit, integer part and decimal part
     */
    fun price(
            price: CharSequence,
            textUnit: String = "￥",
            textUnitSize: Int = -1,
            textSizePrefix: Int = -1,
            textSizeSuffix: Int = -1,
            foregroundColor: Int = Color.parseColor("#000000"),
            isDp: Boolean = true
    ): PriceFormatSpan {
        if (!price.toString().isValidPrice()) {
            LogUtil.e("pls input valid numbers to format！")
            mSpanBuilder.append("NAN")
            return this
        }
        mTextSizePrefix = textSizePrefix
        mTextSizeSuffix = textSizeSuffix
        mIsDp = isDp
        mForegroundColor = foregroundColor

        // priceStart marks where this price begins, so the color span can cover unit, integer and
        // fraction together even when earlier segments already sit in the builder.
        var mSpanStart = mSpanBuilder.length
        val priceStart = mSpanStart
        mSpanBuilder.append(textUnit)
        var mSpanEnd = mSpanBuilder.length
        // unit textSize
        if (textUnitSize != -1) {
            mSpanBuilder.setSpan(AbsoluteSizeSpan(textUnitSize, mIsDp), mSpanStart, mSpanEnd, mFlag)
        }

        // float point text
        val decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator
        // The separator comes from the same format's locale symbols, so the split works whether it
        // is a dot or a comma. Index 0 holds the integer part, and index 1 exists only when a
        // nonzero fraction digit survives truncation.
        val priceText = decimalFormat.format(BigDecimal(price.toString())).split(decimalSeparator)
        // prefix
        mSpanStart = mSpanBuilder.length
        mSpanBuilder.append(priceText[0])
        mSpanEnd = mSpanBuilder.length
        // textSize
        if (mTextSizePrefix != -1) {
            mSpanBuilder.setSpan(AbsoluteSizeSpan(mTextSizePrefix, mIsDp), mSpanStart, mSpanEnd, mFlag)
        }
        // suffix
        if (priceText.size > 1) {
            // The separator is added back here because split() removed it, and it shares the
            // fraction's size span.
            mSpanStart = mSpanBuilder.length
            mSpanBuilder.append("$decimalSeparator${priceText[1]}")
            mSpanEnd = mSpanBuilder.length
            // textSize
            if (textSizeSuffix != -1) {
                mSpanBuilder.setSpan(AbsoluteSizeSpan(textSizeSuffix, mIsDp), mSpanStart, mSpanEnd, mFlag)
            }
        }

        // Example: price("12.38", textUnitSize = 12, textSizePrefix = 20, textSizeSuffix = 14) on
        // an empty builder gives ￥ at [0,1) sized 12, 12 at [1,3) sized 20, .3 at [3,5) sized 14,
        // and then this default black span over [0,5).
        if (mForegroundColor != -1) {
            mSpanBuilder.setSpan(
                    ForegroundColorSpan(mForegroundColor),
                    priceStart,
                    mSpanBuilder.length,
                    mFlag
            )
        }
        return this
    }

    /**
     * Runs the price() calls, then assigns the accumulated builder to the view. The builder is
     * never cleared, so reusing one instance appends to earlier output.
     */
    fun show(func: PriceFormatSpan.() -> Unit): PriceFormatSpan {
        func()
        mTextView.text = mSpanBuilder
        return this
    }
}
