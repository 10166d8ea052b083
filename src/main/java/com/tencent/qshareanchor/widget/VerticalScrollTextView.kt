package com.tencent.qshareanchor.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView

/**
 * Shows a list of lines one at a time, each sliding up out of view as the next slides in, one
 * line every few seconds while playing. A single line stays still.
 */
class VerticalScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    companion object {
        private const val INTERVAL_MS = 3000L
        private const val ANIM_MS = 300L
    }

    private var data: List<String> = emptyList()
    private var index = 0
    private var playing = false

    private val showNext = object : Runnable {
        override fun run() {
            if (data.size > 1) {
                index = (index + 1) % data.size
                setText(data[index])
            }
            postDelayed(this, INTERVAL_MS)
        }
    }

    init {
        setFactory {
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
    }

    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { duration = ANIM_MS }

    /**
     * Replaces the lines and shows the first at once; a null or empty list shows nothing.
     */
    fun setDataSource(list: List<String>?) {
        data = list ?: emptyList()
        index = 0
        setCurrentText(data.firstOrNull() ?: "")
        if (playing) {
            startPlay()
        }
    }

    fun startPlay() {
        playing = true
        removeCallbacks(showNext)
        postDelayed(showNext, INTERVAL_MS)
    }

    fun stopPlay() {
        playing = false
        removeCallbacks(showNext)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showNext)
        super.onDetachedFromWindow()
    }
}
