/*
 * Public static facade for date and time formatting. Every method passes its arguments to the
 * same-named method in DateUtil__DateUtilKt and returns that result, so formats, locales and parse
 * failures are decided there. The SuppressLint annotations on the month-boundary methods only
 * silence lint warnings and do not change behavior.
 */
package com.tencent.qshareanchor.utils;

import android.annotation.SuppressLint;

public final class DateUtil {
    public static final String formatData(long time) {
        return DateUtil__DateUtilKt.formatData(time);
    }
    public static final String getFormatDatetime(long time, String format) {
        return DateUtil__DateUtilKt.getFormatDatetime(time, format);
    }
    public static final int getMonthOfDay(int year, int month) {
        return DateUtil__DateUtilKt.getMonthOfDay(year, month);
    }
    public static final String getYearMonthDayAndPoint(long time) {
        return DateUtil__DateUtilKt.getYearMonthDayAndPoint(time);
    }
    @SuppressLint("SimpleDateFormat")
    public static final String getLastDayOfMonth(int year, int month) {
        return DateUtil__DateUtilKt.getLastDayOfMonth(year, month);
    }
    @SuppressLint("SimpleDateFormat")
    public static final String getFirstDayOfMonth(int year, int month) {
        return DateUtil__DateUtilKt.getFirstDayOfMonth(year, month);
    }
    public static final String formatDuring(long mss) {
        return DateUtil__DateUtilKt.formatDuring(mss);
    }
    public static final String getDateStr(String date, String format) {
        return DateUtil__DateUtilKt.getDateStr(date, format);
    }
}
