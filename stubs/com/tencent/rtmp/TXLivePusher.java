/*
 * Stand-in for the Tencent LiteAV live streaming SDK (not served by any registry): the live
 * pusher (camera + microphone -> RTMP). This device captures and sends no media; the pusher keeps
 * its settings and state and reports, on the main looper through the push listener set at that
 * moment, the events the real one reports for the calls made: opening the camera for the preview
 * (PUSH_EVT_OPEN_CAMERA_SUCC, or PUSH_ERR_OPEN_CAMERA_FAIL without the CAMERA permission) and
 * starting to push (PUSH_EVT_CONNECT_SUCC then PUSH_EVT_PUSH_BEGIN, or PUSH_ERR_OPEN_MIC_FAIL
 * without the RECORD_AUDIO permission). startPusher returns 0, or -1 for a URL that is not rtmp://.
 */
package com.tencent.rtmp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private volatile ITXLivePushListener pushListener;
    private TXLivePushConfig config = new TXLivePushConfig();
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;
    private boolean mirror;
    private boolean mute;
    private boolean flashOn;
    private int renderRotation;
    private int reverb;
    private int voiceChangerType;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;

    public TXLivePusher(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config != null ? config : new TXLivePushConfig();
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        pushListener = listener;
    }

    public void setMirror(boolean enable) {
        mirror = enable;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        if (frontCamera) {
            flashOn = false;
        }
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        if (granted(Manifest.permission.CAMERA)) {
            report(TXLiveConstants.PUSH_EVT_OPEN_CAMERA_SUCC, "camera opened");
        } else {
            report(TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL, "failed to open the camera: no CAMERA permission");
        }
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
        flashOn = false;
    }

    /** Sets style, beauty, whiteness and ruddiness at once (see TXBeautyManager). */
    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        beautyManager.setBeautyStyle(style);
        beautyManager.setBeautyLevel(beautyLevel);
        beautyManager.setWhitenessLevel(whitenessLevel);
        beautyManager.setRuddyLevel(ruddinessLevel);
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        if (!granted(Manifest.permission.RECORD_AUDIO)) {
            report(TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL, "failed to open the microphone: no RECORD_AUDIO permission");
            return 0;
        }
        report(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected to " + url);
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begins");
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
        pushUrl = null;
    }

    public void pausePusher() {
        if (pushing) {
            paused = true;
        }
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Rotation of the local preview in degrees (0, 90, 180, 270). */
    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    /** Picks the video quality (resolution, bitrate, frame rate) of a scene; stored in the config. */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        config.videoQuality = quality;
        config.autoAdjustBitrate = adjustBitrate;
        config.autoAdjustResolution = adjustResolution;
    }

    public void setReverb(int type) {
        reverb = type;
    }

    public void setVoiceChangerType(int type) {
        voiceChangerType = type;
    }

    /** No background music is played by this stand-in, so there is none to stop or pause. */
    public void stopBGM() {
    }

    public void pauseBGM() {
    }

    public void stopScreenCapture() {
    }

    /** Only the rear camera has a flash light; returns whether the light was switched. */
    public boolean turnOnFlashLight(boolean enable) {
        if (frontCamera || previewView == null) {
            return false;
        }
        flashOn = enable;
        return true;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private void report(final int event, String message) {
        final Bundle param = new Bundle();
        param.putString("EVT_MSG", message);
        param.putLong("EVT_TIME", System.currentTimeMillis());
        mainHandler.post(() -> {
            ITXLivePushListener l = pushListener;
            if (l != null) {
                l.onPushEvent(event, param);
            }
        });
    }
}
