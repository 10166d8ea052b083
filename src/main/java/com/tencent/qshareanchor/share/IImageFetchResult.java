/*
 * Callback with a no-argument failure method and a success method that receives a Bitmap.
 */
package com.tencent.qshareanchor.share;

import android.graphics.Bitmap;

public interface IImageFetchResult {
    void onError();

    void onResponse(Bitmap bitmap);
}
