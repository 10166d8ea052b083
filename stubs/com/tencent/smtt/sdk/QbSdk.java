/*
 * Stand-in for the Tencent X5 WebView SDK (not served by any registry): start-up of the web
 * engine. This stand-in's engine is the system's android.webkit WebView, which is always there,
 * so initialisation reports (on the main looper) that the core and the views are ready.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    /** Told when the web engine has been set up. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: whether the engine's views can be used. */
        void onViewInitFinished(boolean isX5Core);
    }

    private static final Map<String, Object> settings = new HashMap<>();

    public static void initTbsSettings(Map<String, Object> map) {
        synchronized (settings) {
            if (map != null) {
                settings.putAll(map);
            }
        }
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(true);
            }
        });
    }
}
