/*
 * Stand-in for the Tencent LiteAV live streaming SDK (not served by any registry): pusher
 * settings, kept as set; a TXLivePusher applies them when it is given this config.
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    int videoEncodeGop;
    boolean screenCaptureAutoRotate;
    int pauseFlag;
    int localVideoMirrorType;
    boolean touchFocus;
    Bitmap pauseImg;
    int pauseImgDuration;
    int pauseImgFps;
    int videoResolution;
    int homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
    Bitmap watermark;
    float watermarkX;
    float watermarkY;
    float watermarkWidth;
    boolean enableZoom;
    boolean pureAudioPush;
    boolean audioEarMonitoring;
    int hardwareAcceleration;
    int videoQuality;
    boolean autoAdjustBitrate;
    boolean autoAdjustResolution;

    public void setVideoEncodeGop(int seconds) {
        videoEncodeGop = seconds;
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
        screenCaptureAutoRotate = enable;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    /** 1: the local preview is mirrored, 2: it is not. */
    public void setLocalVideoMirrorType(int type) {
        localVideoMirrorType = type;
    }

    public void setTouchFocus(boolean enable) {
        touchFocus = enable;
    }

    /** The picture pushed while the pusher is paused. */
    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    /** How long (seconds) and at which frame rate the pause picture is pushed. */
    public void setPauseImg(int durationSeconds, int fps) {
        pauseImgDuration = durationSeconds;
        pauseImgFps = fps;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    /** One of TXLiveConstants.VIDEO_ANGLE_HOME_*. */
    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    /** Watermark picture with its position and width as fractions of the video. */
    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
        watermark = bitmap;
        watermarkX = x;
        watermarkY = y;
        watermarkWidth = width;
    }

    public void setEnableZoom(boolean enable) {
        enableZoom = enable;
    }

    public void enablePureAudioPush(boolean enable) {
        pureAudioPush = enable;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        audioEarMonitoring = enable;
    }

    /** 0: software encoding, 1: hardware encoding. */
    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }
}
