/*
 * Formats timestamps and durations into display strings and computes month boundaries. formatData
 * picks one of four static SimpleDateFormat instances by comparing the given time with the current
 * date. The month helpers use threetenbp, and getDateStr and getFormatDatetime build new
 * formatters on each call. The static formatters are created when the class loads, and yesFormat
 * reads a string resource through MainApplication, so the application instance must exist by then.
 */
package com.tencent.qshareanchor.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.system.MainApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Month;

final class DateUtil__DateUtilKt {
    private static final SimpleDateFormat todayFormat = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat yesFormat = new SimpleDateFormat(MainApplication.Companion.getInstance().getString(R.string.yesterday) + " HH:mm");
    private static final SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE HH:mm");
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    private static final SimpleDateFormat getTodayFormat$DateUtil__DateUtilKt() {
        return todayFormat;
    }

    private static final SimpleDateFormat getYesFormat$DateUtil__DateUtilKt() {
        return yesFormat;
    }

    private static final SimpleDateFormat getWeekFormat$DateUtil__DateUtilKt() {
        return weekFormat;
    }

    private static final SimpleDateFormat getMonthFormat$DateUtil__DateUtilKt() {
        return monthFormat;
    }

    public static final String formatData(long time) {
        SimpleDateFormat simpleDateFormat;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        calendar.setTime(new Date());
        int nowYear = calendar.get(Calendar.YEAR);
        // Week numbers follow the default locale's first day of the week, so whether two days
        // share a week depends on the device locale.
        int nowWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.clear();
        calendar.setTime(new Date(time));
        int thenYear = calendar.get(Calendar.YEAR);
        int thenWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int thenDay = calendar.get(Calendar.DAY_OF_YEAR);
        // Pick the format by how far the time lies from today
        if (nowYear == thenYear && nowDay == thenDay) {
            simpleDateFormat = todayFormat;
        } else if (nowYear == thenYear && thenDay - nowDay == -1) {
            simpleDateFormat = yesFormat;
        } else if (nowYear == thenYear && thenWeek == nowWeek) {
            simpleDateFormat = weekFormat;
        } else {
            simpleDateFormat = monthFormat;
        }
        String format = simpleDateFormat.format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(format, "when {\n        thenDay…(Date(time))\n    }\n\n    }");
        return format;
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final String getLastDayOfMonth(int year, int month) {
        // lengthOfMonth supplies the last day, which is 29 for February in a leap year, and the
        // time is fixed at 23:59:59, so month 4 gives "yyyy-04-30 23:59:59". A month outside 1 to
        // 12 throws DateTimeException.
        LocalDateTime dateTime = LocalDateTime.of(year, month, LocalDate.of(year, month, 1).lengthOfMonth(), 23, 59, 59);
        String format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(dateTime);
        Intrinsics.checkNotNullExpressionValue(format, "pattern.format(dateTime)");
        return format;
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final String getFirstDayOfMonth(int year, int month) {
        LocalDateTime dateTime = LocalDateTime.of(year, month, 1, 0, 0, 1);
        String format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(dateTime);
        Intrinsics.checkNotNullExpressionValue(format, "pattern.format(dateTime)");
        return format;
    }

    /**
     * The current date is moved to the given year only to read its leap-year flag. Month.length
     * then gives 28 or 29 for month 2, and Month.of throws DateTimeException for a month outside 1
     * to 12.
     */
    public static final int getMonthOfDay(int year, int month) {
        LocalDate gYears = LocalDate.now().withYear(year);
        Month month1 = Month.of(month);
        Intrinsics.checkNotNullExpressionValue(gYears, "gYears");
        return month1.length(gYears.isLeapYear());
    }

    // Formats a duration in milliseconds as HH:mm:ss, hours not wrapped at a day
    public static final String formatDuring(long mss) {
        // For example, 90061000 ms is 25 h, 1 min and 1 s, which gives "25:01:01". The % 86400000
        // steps leave minutes and seconds unchanged.
        long hours = mss / 3600000;
        long minutes = ((mss % 86400000) % 3600000) / 60000;
        long seconds = (((mss % 86400000) % 3600000) % 60000) / 1000;
        return convertTimeNumber(hours) + ":" + convertTimeNumber(minutes) + ":" + convertTimeNumber(seconds);
    }

    private static final String convertTimeNumber(long num) {
        // Adds one leading zero to values below 10; larger values, such as 123 hours, print all
        // their digits.
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * Parses date as yyyy-MM-dd HH:mm:ss and reformats it with the caller's pattern. A null or
     * empty date, or text that does not parse, returns "". An invalid format pattern throws
     * IllegalArgumentException, which is not caught.
     */
    public static final String getDateStr(String date, String format) {
        String result = "";
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        try {
            String result2 = sdf.format(parseFormat.parse(date));
            Intrinsics.checkNotNullExpressionValue(result2, "sdf.format(parseFormat.parse(date))");
            return result2;
        } catch (ParseException e) {
            return result;
        }
    }

    public static final String getYearMonthDayAndPoint(long time) {
        return DateUtil.getFormatDatetime(time, "yyyy.MM.dd");
    }

    public static final String getFormatDatetime(long time, String format) {
        Intrinsics.checkNotNullParameter(format, "format");
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        String format2 = formatter.format(date);
        Intrinsics.checkNotNullExpressionValue(format2, "formatter.format(date)");
        return format2;
    }
}
