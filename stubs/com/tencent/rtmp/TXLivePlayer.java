/*
 * Stand-in for the Tencent LiteAV live streaming SDK (not served by any registry): the player of
 * live streams (RTMP, FLV) and recorded videos (MP4). This device decodes and shows no media; the
 * player keeps its settings and state and reports, on the main looper through the play listener
 * set at that moment, the start events of a stream (for live streams PLAY_EVT_CONNECT_SUCC and
 * PLAY_EVT_RTMP_STREAM_BEGIN, then PLAY_EVT_RCV_FIRST_I_FRAME and PLAY_EVT_PLAY_BEGIN).
 * startPlay returns 0, or -1 for an empty URL.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ITXLivePlayListener playListener;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private TXCloudVideoView playerView;
    private boolean hardwareDecode;
    private int renderRotation;
    private int renderMode;
    private String url;
    private int playType;
    private boolean playing;
    private int seekSeconds;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    public void enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config != null ? config : new TXLivePlayConfig();
    }

    public int startPlay(String url, int playType) {
        if (url == null || url.trim().isEmpty()) {
            return -1;
        }
        this.url = url;
        this.playType = playType;
        playing = true;
        seekSeconds = 0;
        if (playType != PLAY_TYPE_VOD_MP4) {
            report(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected to " + url);
            report(TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN, "stream begins");
        }
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begins");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    /** Nothing is recorded by this stand-in, so there is no recording to stop. */
    public int stopRecord() {
        return 0;
    }

    /** Switches a playing live stream to another URL; -1 for an empty URL or when not playing. */
    public int switchStream(String newUrl) {
        if (newUrl == null || newUrl.trim().isEmpty() || url == null) {
            return -1;
        }
        url = newUrl;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) {
            playing = true;
        }
    }

    /** Moves a recorded video to the given second. */
    public void seek(int seconds) {
        seekSeconds = seconds;
    }

    private void report(final int event, String message) {
        final Bundle param = new Bundle();
        param.putString("EVT_MSG", message);
        param.putLong("EVT_TIME", System.currentTimeMillis());
        mainHandler.post(() -> {
            ITXLivePlayListener l = playListener;
            if (l != null) {
                l.onPlayEvent(event, param);
            }
        });
    }
}
