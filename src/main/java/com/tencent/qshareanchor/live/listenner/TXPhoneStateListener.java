/*
 * Pauses a live pusher while the phone rings or a call is in progress, and resumes it when the
 * line goes idle. The pusher is held through a weak reference, so this listener does not keep it
 * alive. Once the pusher has been collected, call-state changes have no effect.
 */
package com.tencent.qshareanchor.live.listenner;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.rtmp.TXLivePusher;

import java.lang.ref.WeakReference;

/**
 * Module: TXPhoneStateListener
 * <p>
 * 监听电话状态
 */
public class TXPhoneStateListener extends PhoneStateListener {
    /**
     * Read on each callback, and get() may return null there.
     */
    WeakReference<TXLivePusher> mPusher;

    public TXPhoneStateListener(TXLivePusher pusher) {
        mPusher = new WeakReference<>(pusher);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        TXLivePusher pusher = mPusher.get();
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:    // 来电
                if (pusher != null) {
                    pusher.pausePusher();
                }
                break;

            // Offhook also pauses, which covers outgoing calls that never ring.
            case TelephonyManager.CALL_STATE_OFFHOOK:    // 通话
                if (pusher != null) {
                    pusher.pausePusher();
                }
                break;

            // Resumes whenever idle is reported, whether or not a pause came first.
            case TelephonyManager.CALL_STATE_IDLE:    // 空闲
                if (pusher != null) {
                    pusher.resumePusher();
                }
                break;
        }
    }

}
