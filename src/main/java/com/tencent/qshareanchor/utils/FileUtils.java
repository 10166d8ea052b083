/*
 * Passes getImageCacheDir to FileUtils__FileUtilsKt, which chooses the directory for cached
 * images.
 */
package com.tencent.qshareanchor.utils;

import android.content.Context;

public final class FileUtils {
    public static final String getImageCacheDir(Context context) {
        return FileUtils__FileUtilsKt.getImageCacheDir(context);
    }
}
