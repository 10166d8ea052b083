package com.tencent.qshareanchor.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads resources that a theme may supply through attributes.
 */
public final class UIAttributeUtil {

    private UIAttributeUtil() {
    }

    /**
     * The resource id the context's theme gives attr, or defaultResId when the theme does not set
     * it.
     */
    public static int getResResources(Context context, int attr, int defaultResId) {
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultResId;
    }
}
