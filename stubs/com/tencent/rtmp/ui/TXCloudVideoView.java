/*
 * Stand-in for the Tencent LiteAV live streaming SDK (not served by any registry): the view a
 * pusher's camera preview or a player's video is drawn in. This device renders no video, so it
 * is a plain FrameLayout that follows the lifecycle calls.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean showLog;
    private final float[] logMargin = new float[4];

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** Whether the SDK's debug log is drawn over the video. */
    public void showLog(boolean show) {
        showLog = show;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }
}
