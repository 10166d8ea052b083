/*
 * Builds view backgrounds and loads bitmaps. getBackground fills a GradientDrawable with the given
 * color and rounds its corners only when the dp radius is positive. It adds a stroke only when the
 * dp stroke width is positive. The two-argument form passes 0 for the stroke color and width, so
 * it never draws a stroke. getAdjustBitmap decodes a raw resource into a Bitmap and logs any
 * failure.
 */
package com.tencent.qshareanchor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.tencent.qshareanchor.base.log.LogUtil;

import java.io.InputStream;

public class DrawableUtil {
    public static Drawable getBackground(int color, int radius) {
        return getBackground(0, color, 0, radius);
    }
    public static Drawable getBackground(int storkeColor, int color, int storkeWith, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (radius > 0) {
            drawable.setCornerRadius(DisplayUtil.dpToPx(radius));
        }
        if (storkeWith > 0) {
            drawable.setStroke(DisplayUtil.dpToPx(storkeWith), storkeColor);
        }
        return drawable;
    }
    public static Bitmap getAdjustBitmap(Context context, int resid) {
        Bitmap bitmap = null;
        try (InputStream is = context.getResources().openRawResource(resid)) {
            bitmap = new BitmapDrawable(is).getBitmap();
        } catch (Exception e) {
            LogUtil.INSTANCE.e(e);
        }
        // Stays null when opening or decoding the resource throws; try-with-resources has already
        // closed the stream.
        return bitmap;
    }
}
