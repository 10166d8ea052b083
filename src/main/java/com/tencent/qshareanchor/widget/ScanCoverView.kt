/*
 * Draws a scanner overlay. It dims everything outside a centred square frame, stretches a bitmap
 * with a transparent middle over the frame and, while enabled, animates a scan-line bitmap moving
 * down through the frame. The size defaults to the screen size and is replaced by exact measure
 * specs. onMeasure then recomputes the frame, which onDraw uses for the dimming, the bitmap and
 * the line. The line advances one step per draw and keeps itself going by scheduling the next
 * redraw only while it is visible.
 */
package com.tencent.qshareanchor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import com.tencent.qshareanchor.R

class ScanCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    /**
     * Scan-line switch read in onDraw; setting it does not redraw, so the line appears at the next
     * draw and stops after the first draw that sees false.
     */
    private var isVisible = false
    /**
     * Top edge of the scan line in pixels; each animated draw adds SPEED_DISTANCE and wraps near
     * the frame bottom.
     */
    private var slideTop = 0

    private val SPEED_DISTANCE = 5
    private val ANIMATION_DELAY = 8L

    private var paint = Paint()
    private var rectPaint = Paint()

    var frameRect = Rect()
    private var lineRect = Rect()

    /**
     * When true, the next animated draw restarts the line just above the frame top; reset sets it
     * so that a restarted scan begins at the top.
     */
    private var isFirst = true
    private var mHeight = 0
    private var mWidth = 0

    private var bitDrawable: BitmapDrawable? = null
    /**
     * Height of the scan line in pixels, taken from the line drawable's intrinsic height.
     */
    private var middleLineWidth = 0
    private var middleDrawable: BitmapDrawable? = null

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mHeight = wm.defaultDisplay.height
        mWidth = wm.defaultDisplay.width

        // ARGB colour with alpha 0x98, a semi-transparent black for the area outside the frame.
        rectPaint.color = Color.parseColor("#98000000")
        rectPaint.style = Paint.Style.FILL

        bitDrawable = resources.getDrawable(R.drawable.scan_scan_line) as BitmapDrawable
        middleLineWidth = bitDrawable?.intrinsicHeight ?: 0

        middleDrawable = resources.getDrawable(R.drawable.scan_scan_middle_transparent_background) as BitmapDrawable
    }

    fun setScanLineVisible(visible: Boolean) {
        isVisible = visible
    }

    fun reset() {
        isFirst = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize
        }

        setMeasuredDimension(mWidth, mHeight)
        initFrameData()
    }

    private fun initFrameData() {
        // The frame side is 60% of the shorter dimension, with 5/11 of the spare height above and
        // 6/11 below, centred horizontally. Example: 1080x1920 gives side 648, top 578, bottom
        // 1226, left 216, right 864; bottom minus top equals the side up to integer rounding.
        val width = if (mWidth >= mHeight) mHeight else mWidth
        val frameWidth = (width * 0.6f).toInt()
        val frameHeight = (frameWidth * 1f).toInt()
        frameRect.top = (mHeight - frameWidth) * 5 / 11
        frameRect.bottom = (mHeight * 5 + 6 * frameWidth) / 11
        frameRect.left = (mWidth - frameHeight) / 2
        frameRect.right = (mWidth + frameHeight) / 2

        // The line spans the frame width; only its vertical position changes from draw to draw.
        lineRect.left = frameRect.left
        lineRect.right = frameRect.right
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Four rectangles cover the areas above, below, left and right of the frame, leaving the
        // frame itself undimmed.
        canvas.drawRect(0f, 0f, mWidth.toFloat(), frameRect.top.toFloat(), rectPaint)
        canvas.drawRect(0f, frameRect.bottom.toFloat(), mWidth.toFloat(), mHeight.toFloat(), rectPaint)
        canvas.drawRect(0f, frameRect.top.toFloat(), frameRect.left.toFloat(), frameRect.bottom.toFloat(), rectPaint)
        canvas.drawRect(frameRect.right.toFloat(), frameRect.top.toFloat(), mWidth.toFloat(), frameRect.bottom.toFloat(), rectPaint)

        canvas.drawBitmap(middleDrawable!!.bitmap, null, frameRect, paint)

        if (isVisible) {
            if (isFirst) {
                isFirst = false
                slideTop = frameRect.top - 5
            }
            // Example with frame top 578 and bottom 1226: the line starts at 573, moves 5 px per
            // draw, and jumps back to 573 once it reaches 1216.
            slideTop += SPEED_DISTANCE

            if (slideTop >= frameRect.bottom - 10) {
                slideTop = frameRect.top - 5
            }

            lineRect.top = slideTop
            lineRect.bottom = lineRect.top + middleLineWidth

            bitDrawable?.apply {
                canvas.drawBitmap(bitmap, null, lineRect, paint)
            }

            // Schedules the next frame after 8 ms; because this sits inside the visible branch,
            // the loop ends once the flag is false.
            postInvalidateDelayed(ANIMATION_DELAY, 0, 0, mWidth, mHeight)
        }
    }

}
