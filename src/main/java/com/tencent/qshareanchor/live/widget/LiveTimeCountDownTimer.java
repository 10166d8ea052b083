/*
 * Wraps the platform countdown timer so that only completion matters: ticks do nothing, and once
 * the full duration elapses the listener's onFinish is called.
 */
package com.tencent.qshareanchor.live.widget;

import android.os.CountDownTimer;

public final class LiveTimeCountDownTimer extends CountDownTimer {

    private final LiveTimeCountDownListener listener;

    public LiveTimeCountDownTimer(long millisInFuture, long countDownInterval, LiveTimeCountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        this.listener.onFinish();
    }

    public interface LiveTimeCountDownListener {
        void onFinish();
    }
}
