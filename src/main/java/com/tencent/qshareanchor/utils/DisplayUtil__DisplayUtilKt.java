/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension and the display metrics of
 * the MainApplication instance, which must therefore exist before any call. Unit 1 in the dp
 * methods is TypedValue.COMPLEX_UNIT_DIP.
 */
package com.tencent.qshareanchor.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.system.MainApplication;

final class DisplayUtil__DisplayUtilKt {
    public static final float dpToPx(float value) {
        Resources resources = MainApplication.Companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "MainApplication.getInstance().resources");
        return TypedValue.applyDimension(1, value, resources.getDisplayMetrics());
    }

    public static final int dpToPx(int dpValue) {
        Resources resources = MainApplication.Companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "MainApplication.getInstance().resources");
        // The cast truncates: 3 dp at density 1.5 is 4.5 pixels and returns 4.
        return (int) TypedValue.applyDimension(1, dpValue, resources.getDisplayMetrics());
    }

    public static final float spToPx(float value) {
        Resources resources = MainApplication.Companion.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "MainApplication.getInstance().resources");
        // sp values are also scaled by the user's font size setting, so the result can differ from
        // dpToPx for the same value.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.getDisplayMetrics());
    }
}
