/*
 * Converts epoch milliseconds to and from threeten local dates and times in the device's default
 * time zone, and formats them as display text. The text formatters first convert with
 * millsToLocalDateTime, so the shown time depends on the current system zone.
 */
package com.tencent.qshareanchor.utils;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class TransformUtil {

	public static String millsToDateTimeText(long mills) {
		LocalDateTime dateTime = millsToLocalDateTime(mills);
		// The pattern has two spaces between date and time, so for example "2021/03/05  14:07".
		return dateTime.format(DateTimeFormatter.ofPattern("yyyy/MM/dd  HH:mm"));
	}

	public static String millsToDateTimeTextTwo(long mills) {
		LocalDateTime dateTime = millsToLocalDateTime(mills);
		return dateTime.format(DateTimeFormatter.ofPattern("MM/dd  HH:mm"));
	}

	public static String LocalDateTimeToHourAndMinutes(LocalDateTime dateTime, boolean y) {
		// When y is true the time is 24-hour, such as "14:05"; when false it is 12-hour with the
		// locale's day-period marker first, such as "PM 2:05" in an English locale.
		return dateTime.format(DateTimeFormatter.ofPattern(y ? "HH:mm" : "a h:mm"));
	}

    public static LocalDateTime millsToLocalDateTime(long mills) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(mills), ZoneId.systemDefault());
    }

    public static LocalDate millsToLocalDate(long mills) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(mills), ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * This is the inverse of millsToLocalDateTime only while the system zone stays the same
     * between the two calls.
     */
    public static long localDateTimeToMills(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
