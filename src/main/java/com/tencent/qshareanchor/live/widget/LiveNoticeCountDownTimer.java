/*
 * Countdown that does nothing on each tick and only calls its required listener when the time runs
 * out.
 */
package com.tencent.qshareanchor.live.widget;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

public final class LiveNoticeCountDownTimer extends CountDownTimer {
    private final LiveTimerListener listener;

    public LiveNoticeCountDownTimer(long millisInFuture, long countDownInterval, LiveTimerListener listener) {
        super(millisInFuture, countDownInterval);
        // The listener must be non-null because onFinish calls it without a check.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.listener.onFinish();
    }

    public interface LiveTimerListener {
        void onFinish();
    }
}
