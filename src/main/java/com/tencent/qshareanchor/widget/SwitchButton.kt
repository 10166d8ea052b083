package com.tencent.qshareanchor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import com.tencent.qshareanchor.utils.DensityUtil

/**
 * An on/off switch drawn as a rounded track with a round thumb: a tap toggles it, and the checked
 * state and its listener are CompoundButton's. The thumb sits right and the track is coloured
 * while checked; a disabled switch is drawn faded and ignores taps. Its text (android:text), if it
 * has one, is its word: drawn at the start, with the track at the end.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    init {
        isClickable = true
        // No button drawable: the switch draws its track itself, after its text if it has one.
        buttonDrawable = null
        background = null
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    /** The text keeps clear of the track (and the gap before it) at the end. */
    override fun getCompoundPaddingRight(): Int =
        super.getCompoundPaddingRight() + if (text.isNullOrEmpty()) 0 else DensityUtil.dip2px(44f + 12f)

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!text.isNullOrEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(measuredWidth,
                resolveSize(maxOf(measuredHeight, DensityUtil.dip2px(24f) + paddingTop + paddingBottom), heightMeasureSpec))
            return
        }
        setMeasuredDimension(
            resolveSize(DensityUtil.dip2px(44f) + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(DensityUtil.dip2px(24f) + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isNullOrEmpty()) {
            track.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        } else {
            super.onDraw(canvas)
            val top = (height - DensityUtil.dip2px(24f)) / 2f
            track.set((width - paddingRight - DensityUtil.dip2px(44f)).toFloat(), top, (width - paddingRight).toFloat(), top + DensityUtil.dip2px(24f))
        }
        val radius = track.height() / 2
        paint.alpha = 255
        paint.color = if (isChecked) Color.parseColor("#FE4B33") else Color.parseColor("#E5E5E5")
        if (!isEnabled) paint.alpha = 110
        canvas.drawRoundRect(track, radius, radius, paint)
        val inset = DensityUtil.dip2px(2f)
        val thumbRadius = radius - inset
        val cx = if (isChecked) track.right - radius else track.left + radius
        paint.color = Color.WHITE
        if (!isEnabled) paint.alpha = 180
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint)
    }
}
