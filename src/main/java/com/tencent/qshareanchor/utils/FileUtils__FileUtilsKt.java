/*
 * Chooses where cached images go: the app's external Pictures directory when external storage is
 * mounted, otherwise the internal cache directory. The result is returned as a path string.
 */
package com.tencent.qshareanchor.utils;

import android.content.Context;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

final class FileUtils__FileUtilsKt {
    public static final String getImageCacheDir(Context context) {
        String stringDir;
        Intrinsics.checkNotNullParameter(context, "context");
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, such as read-only
        // or removed, uses the internal cache.
        if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (externalFilesDir == null) {
                // If getExternalFilesDir returns null while storage is mounted, this throws
                // NullPointerException instead of using the cache directory.
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(externalFilesDir, "context.getExternalFiles…ent.DIRECTORY_PICTURES)!!");
            stringDir = externalFilesDir.getPath();
            Intrinsics.checkNotNullExpressionValue(stringDir, "context.getExternalFiles…IRECTORY_PICTURES)!!.path");
        } else {
            File cacheDir = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
            stringDir = cacheDir.getPath();
            Intrinsics.checkNotNullExpressionValue(stringDir, "context.cacheDir.path");
        }
        return stringDir;
    }
}
