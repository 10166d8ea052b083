package com.tencent.qshareanchor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton
import com.tencent.qshareanchor.utils.DensityUtil

/**
 * An on/off switch drawn as a rounded track with a round thumb: a tap toggles it, and the checked
 * state and its listener are CompoundButton's. The thumb sits right and the track is coloured
 * while checked; a disabled switch is drawn faded and ignores taps.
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
        // No button drawable and no text: the switch draws itself.
        buttonDrawable = null
        background = null
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(DensityUtil.dip2px(44f) + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(DensityUtil.dip2px(24f) + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        track.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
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
