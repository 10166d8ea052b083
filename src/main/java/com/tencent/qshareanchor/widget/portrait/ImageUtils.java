/*
 * Public static facade that forwards each call unchanged to the package-private ImageUtilsImpl, so
 * code outside this package reaches those helpers only through here.
 */
package com.tencent.qshareanchor.widget.portrait;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

public final class ImageUtils {
    public static final String getFilePath(Uri uri) {
        return ImageUtilsImpl.getFilePath(uri);
    }

    public static final String getImagePath(Context context, Uri uri) {
        return ImageUtilsImpl.getImagePath(context, uri);
    }

    public static final Uri getImageUri(Context context, String path) {
        return ImageUtilsImpl.getImageUri(context, path);
    }

    public static final Bitmap getViewBitmap(View view, int width, int height) {
        return ImageUtilsImpl.getViewBitmap(view, width, height);
    }

    public static final boolean saveImageToGallery(Context context, Bitmap result) {
        return ImageUtilsImpl.saveImageToGallery(context, result);
    }
}
