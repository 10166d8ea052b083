/*
 * Stand-in for the Tencent MTA analytics SDK (not served by any registry): which crashes the
 * analytics would catch, kept as set (nothing is reported from this device).
 */
package com.tencent.stat;

import android.content.Context;

public class StatCrashReporter {
    private static StatCrashReporter instance;
    private boolean javaCrashHandler;
    private boolean jniNativeCrash;

    private StatCrashReporter() {
    }

    public static synchronized StatCrashReporter getStatCrashReporter(Context context) {
        if (instance == null) {
            instance = new StatCrashReporter();
        }
        return instance;
    }

    public void setJavaCrashHandlerStatus(boolean enable) {
        javaCrashHandler = enable;
    }

    public void setJniNativeCrashStatus(boolean enable) {
        jniNativeCrash = enable;
    }
}
