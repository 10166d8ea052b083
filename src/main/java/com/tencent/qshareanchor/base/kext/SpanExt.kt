/*
 * Extensions that wrap a CharSequence in a SpannableString carrying a color, style or click span
 * over a range, plus TextView helpers that either replace the view's text with that result or
 * append it. The replacing helpers use the view's current text when str is empty. Ranges go to
 * setSpan as start and end, and setSpan treats end as exclusive, so the character at range.last is
 * left unstyled.
 */
package com.tencent.qshareanchor.base.kext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * Example: colorSpan("abcdef", 1..3) colors only "bc". A range past the text length makes setSpan
 * throw IndexOutOfBoundsException.
 */
fun TextView.colorSpan(str: String = "", range: IntRange, color: Int = Color.RED): TextView {
    text = (str.ifEmpty {
        text
    }).toColorSpan(range, color)
    return this
}

fun CharSequence.toColorSpan(range: IntRange, color: Int = Color.RED): CharSequence {
    // SpannableString copies spans already present on a Spanned receiver, so earlier styling
    // survives.
    val ss = SpannableString(this)
    ss.setSpan(ForegroundColorSpan(color), range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}

fun CharSequence.toColorStyleSpan(range: IntRange, color: Int = Color.RED, style: Int = Typeface.BOLD): CharSequence {
    val ss = SpannableString(this)
    // start and endInclusive equal first and last, so this covers the same characters as the other
    // helpers.
    ss.setSpan(ForegroundColorSpan(color), range.start, range.endInclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ss.setSpan(StyleSpan(style), range.start, range.endInclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}

fun TextView.appendColorSpan(str: String = "", color: Int = Color.RED): TextView {
    // IntRange(0, str.length) puts the exclusive end at the string's length, so the whole appended
    // string gets the span.
    append(str.toColorSpan(IntRange(0, str.length), color))
    return this
}

fun TextView.appendColorStyleSpan(str: String = "", color: Int = Color.RED): TextView {
    append(str.toColorStyleSpan(IntRange(0, str.length), color))
    return this
}

fun TextView.clickSpan(
    str: String = "",
    range: IntRange,
    color: Int = Color.RED,
    isUnderlineText: Boolean = false,
    clickAction: () -> Unit
): TextView {
    // LinkMovementMethod is what delivers taps to a ClickableSpan. The transparent highlight hides
    // the tint otherwise drawn over the tapped span.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = (str.ifEmpty {
        text
    }).toClickSpan(range, color, isUnderlineText, clickAction)
    return this
}

fun TextView.appendClickSpan(
    str: String = "",
    color: Int = Color.RED,
    isUnderlineText: Boolean = false,
    clickAction: () -> Unit
): TextView {
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    append(str.toClickSpan(IntRange(0, str.length), color, isUnderlineText, clickAction))
    return this
}

fun CharSequence.toClickSpan(
    range: IntRange,
    color: Int = Color.RED,
    isUnderlineText: Boolean = false,
    clickAction: () -> Unit
): CharSequence {
    val ss = SpannableString(this)
    ss.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction()
        }

        // Replaces the default link look: the text takes the given color and is underlined only
        // when isUnderlineText is true.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = isUnderlineText
        }
    }, range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}

fun TextView.appendStyleSpan(str: String = "", style: Int = Typeface.BOLD): TextView {
    append(str.toStyleSpan(style, IntRange(0, str.length)))
    return this
}


/**
 * Unlike the other helpers, this one takes style before range.
 */
fun CharSequence.toStyleSpan(style: Int = Typeface.BOLD, range: IntRange): CharSequence {
    val ss = SpannableString(this)
    ss.setSpan(StyleSpan(style), range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}
