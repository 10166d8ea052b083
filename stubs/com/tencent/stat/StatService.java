/*
 * Stand-in for the Tencent MTA analytics SDK (not served by any registry): page and custom
 * event tracking. This device reports to no analytics service; the calls are accepted and
 * written to the debug log.
 */
package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {
    private static final String TAG = "StatService";

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "event " + eventId + " " + properties);
    }

    public static void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "begin " + eventId + " " + properties);
    }

    public static void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "end " + eventId + " " + properties);
    }

    public static void trackCustomKVTimeIntervalEvent(Context context, int seconds, String eventId, Properties properties) {
        Log.d(TAG, "interval " + eventId + " " + seconds + "s " + properties);
    }
}
