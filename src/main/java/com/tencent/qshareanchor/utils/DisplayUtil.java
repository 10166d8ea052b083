/*
 * Public facade for unit conversion. Each method passes its argument to
 * DisplayUtil__DisplayUtilKt, and the int overload of dpToPx returns a truncated whole pixel
 * count.
 */
package com.tencent.qshareanchor.utils;

public final class DisplayUtil {
    public static final float dpToPx(float f) {
        return DisplayUtil__DisplayUtilKt.dpToPx(f);
    }
    public static final int dpToPx(int i) {
        return DisplayUtil__DisplayUtilKt.dpToPx(i);
    }
    public static final float spToPx(float f) {
        return DisplayUtil__DisplayUtilKt.spToPx(f);
    }
}
