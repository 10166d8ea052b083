/*
 * Stand-in for the Tencent Bugly SDK (not served by any registry): start-up of crash reporting
 * and upgrades. This device talks to no crash or upgrade service, so start-up only records that
 * it happened.
 */
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    private static boolean initialized;

    public static synchronized void init(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
        initialized = true;
        Log.i("Bugly", "initialized for " + appId + (strategy != null ? " (channel " + strategy.getAppChannel() + ")" : ""));
    }
}
