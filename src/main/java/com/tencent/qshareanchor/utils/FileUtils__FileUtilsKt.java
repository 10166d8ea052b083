package com.tencent.qshareanchor.utils;

import android.content.Context;
import android.os.Environment;

import c.f.b.k;

import java.io.File;

final class FileUtils__FileUtilsKt {
    public static final String getImageCacheDir(Context context) {
        String stringDir;
        k.b(context, "context");
        // Uses the app-specific external Pictures directory only while external storage reports
        // "mounted". Otherwise it falls back to the internal cache directory.
        if (k.a((Object) "mounted", (Object) Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (externalFilesDir == null) {
                k.a();
            }
            k.a((Object) externalFilesDir, "context.getExternalFiles…ent.DIRECTORY_PICTURES)!!");
            stringDir = externalFilesDir.getPath();
            k.a((Object) stringDir, "context.getExternalFiles…IRECTORY_PICTURES)!!.path");
        } else {
            File cacheDir = context.getCacheDir();
            k.a((Object) cacheDir, "context.cacheDir");
            stringDir = cacheDir.getPath();
            k.a((Object) stringDir, "context.cacheDir.path");
        }
        return stringDir;
    }
}
