package com.tencent.qshareanchor.base.kext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in a line of text, shifted by [marginLeft] and [marginTop]. [verticalAlign] is one of
 * ImageSpan's ALIGN_BOTTOM, ALIGN_BASELINE or ALIGN_CENTER; any other value (KtImgTxtSpan's -100)
 * centres the image on the text, or, with a [lineHeightRatio] of 0..1, at that share of the
 * line's height.
 */
class ImageSpanExt(
    drawable: Drawable,
    private val verticalAlign: Int,
    private val lineHeightRatio: Float,
    private val marginLeft: Int,
    private val marginTop: Int
) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return marginLeft + drawable.bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val height = d.bounds.bottom
        val transY = when (verticalAlign) {
            ALIGN_BOTTOM -> bottom - height
            ALIGN_BASELINE -> y - height
            ALIGN_CENTER -> top + (bottom - top - height) / 2
            else -> if (lineHeightRatio in 0f..1f) {
                (top + (bottom - top) * lineHeightRatio - height / 2f).toInt()
            } else {
                val fm = paint.fontMetricsInt
                y + (fm.descent + fm.ascent) / 2 - height / 2
            }
        }
        canvas.save()
        canvas.translate(x + marginLeft, (transY + marginTop).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
