/*
 * Stand-in for the Tencent MTA analytics SDK (not served by any registry): analytics settings,
 * kept as set. This device reports to no analytics service.
 */
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    private static String appKey;
    private static String installChannel;
    private static boolean debugEnable;
    private static boolean autoExceptionCaught = true;
    private static int maxReportEventLength;

    public static void setAppKey(Context context, String key) {
        appKey = key;
    }

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setAutoExceptionCaught(boolean enable) {
        autoExceptionCaught = enable;
    }

    public static void setMaxReportEventLength(int length) {
        maxReportEventLength = length;
    }
}
