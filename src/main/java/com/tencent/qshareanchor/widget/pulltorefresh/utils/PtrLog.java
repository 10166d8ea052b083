/*
 * Sends every log call through a replaceable LogPrinter, which by default writes to
 * android.util.Log. Only d is gated by the debug flag, so i, e, w and v print whether or not debug
 * is on.
 */
package com.tencent.qshareanchor.widget.pulltorefresh.utils;

import android.util.Log;

public class PtrLog {

    private static boolean isDebug = true;

    private static LogPrinter logPrinter = new LogPrinter();

    /**
     * This method is package-private, so only classes in this utils package can switch debug
     * output.
     */
    static void setDebug(boolean _isDebug) {
        isDebug = _isDebug;
    }

    public static void i(String tag, String msg) {
        logPrinter.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        logPrinter.e(tag, msg);
    }

    /**
     * The throwable is turned into its full stack-trace text and logged at error level under the
     * given tag.
     */
    public static void e(String tag, Throwable tr) {
        logPrinter.e(tag, Log.getStackTraceString(tr));
    }

    public static void d(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        logPrinter.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        logPrinter.w(tag, msg);
    }

    public static void v(String tag, String msg) {
        logPrinter.v(tag, msg);
    }

    /**
     * A null printer is ignored, and the field starts non-null, so logPrinter is never null.
     */
    public static void setLogPrinter(LogPrinter logPrinter) {
        if (logPrinter != null) {
            PtrLog.logPrinter = logPrinter;
        }
    }

    /**
     * Subclass this and pass the subclass to setLogPrinter to send output somewhere other than
     * android.util.Log.
     */
    public static class LogPrinter {

        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        public void w(String tag, String msg) {
            Log.w(tag, msg);
        }

        public void v(String tag, String msg) {
            Log.v(tag, msg);
        }
    }

}
