/*
 * Countdown that shows the remaining seconds in a TextView on each tick, hides the view when it is
 * done, and then notifies an optional LiveTimerListener.
 */
package com.tencent.qshareanchor.live.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class LiveCountDownTimer extends CountDownTimer {

    private LiveTimerListener listener;
    private TextView tv_down;

    public LiveCountDownTimer(long millisInFuture, long countDownInterval,TextView tv_down,LiveTimerListener listener) {
        super(millisInFuture, countDownInterval);
        this.tv_down=tv_down;
        this.listener=listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_down.setVisibility(View.VISIBLE);
        // Shows whole seconds modulo 60: 3,400 ms left gives 3, and 61,000 ms gives 1.
        tv_down.setText(millisUntilFinished / 1000 % 60 + "");
        // Hides the text during the last half second.
        if (millisUntilFinished <= 500) {
            tv_down.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        tv_down.setVisibility(View.GONE);
        if (listener != null) {
            listener.onFinish();
        }
        cancel();
    }

    public interface LiveTimerListener {
        void onFinish();
    } 
}
