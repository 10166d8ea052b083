/*
 * Draws a run of text in a fixed colour, vertically centred in its line box instead of sitting on
 * the baseline. getSize reports the measured text width, and draw shifts the baseline so that the
 * text's middle lines up with the middle of the line.
 */
package com.tencent.qshareanchor.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalAlignTextSpan  extends ReplacementSpan {
    public VerticalAlignTextSpan(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    private final int mTextColor;

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");

        // The width is truncated to int, and fm is left untouched, so the span does not change the
        // line height.
        return (int)paint.measureText(text, start, end);
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Paint.FontMetricsInt metric = paint.getFontMetricsInt();
        // transY is the text's centre (baseline plus the mean of ascent and descent) minus the
        // line's centre. With y=40, ascent=-30, descent=10, top=0 and bottom=50, transY =
        // (80-20)/2 - 25 = 5, so the text is drawn at 35 and its centre lands at 25.
        int transY = (y + y + metric.ascent + metric.descent) / 2 - (top + bottom) / 2;
        // The colour is set on the paint that was passed in, so it stays changed for whatever uses
        // that paint next.
        paint.setColor(this.mTextColor);
        canvas.drawText(text, start, end, x, (float)y - (float)transY, paint);
    }
}
