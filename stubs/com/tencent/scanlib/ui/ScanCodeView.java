/*
 * Stand-in for the Tencent scan library (not served by any registry): the camera scanner view.
 * This device has no camera feed, so the view shows nothing and reports nothing on its own; a
 * preview frame handed to onPreviewFrame while the view is resumed is decoded like a camera frame
 * (ZXing, see FileDecodeQueue) and a code found in it is reported to the scan callback on the
 * main looper, as a Bundle with the text under "result_content".
 */
package com.tencent.scanlib.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.scanlib.decoder.FileDecodeQueue;

import java.util.List;

public class ScanCodeView extends FrameLayout {

    /** Told each code the scanner reads. */
    public interface ScanCallBack {
        void onScanResult(Bundle result);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScanCallBack callBack;
    private boolean resumed;

    public ScanCodeView(Context context) {
        this(context, null);
    }

    public ScanCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanCallBack(ScanCallBack callBack) {
        this.callBack = callBack;
    }

    public void onCreate() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        callBack = null;
    }

    /** Decodes one preview frame; the first code found is reported while the view is resumed. */
    public void onPreviewFrame(Bitmap frame) {
        if (!resumed) {
            return;
        }
        List<FileDecodeQueue.DecodeResult> results = FileDecodeQueue.decodeBitmap(frame);
        if (results.isEmpty()) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("result_content", results.get(0).data);
        mainHandler.post(() -> {
            ScanCallBack cb = callBack;
            if (resumed && cb != null) {
                cb.onScanResult(bundle);
            }
        });
    }
}
