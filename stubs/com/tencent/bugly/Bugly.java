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
    public static void init(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
        Log.i("Bugly", "initialized for " + appId + (strategy != null ? " (channel " + strategy.getAppChannel() + ")" : ""));
    }
}
