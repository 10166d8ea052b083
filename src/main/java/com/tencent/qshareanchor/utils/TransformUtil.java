package com.tencent.qshareanchor.utils;

import org.a.a.b.b_2;
import org.a.a.f;
import org.a.a.g;
import org.a.a.h;
import org.a.a.r;

public class TransformUtil {

	public static String millsToDateTimeText(long mills) {
		h dateTime = millsToLocalDateTime(mills);
		// The pattern keeps two spaces between the date and the time. Every timestamp shown
		// through this method changes if it is edited.
		return dateTime.a(b_2.a("yyyy/MM/dd  HH:mm"));
	}

	public static String millsToDateTimeTextTwo(long mills) {
		h dateTime = millsToLocalDateTime(mills);
		return dateTime.a(b_2.a("MM/dd  HH:mm"));
	}

	/**
	 * When y is true the pattern gives 24-hour "HH:mm". When it is false it gives the 12-hour form
	 * with the period marker first, as in "PM 3:05".
	 */
	public static String LocalDateTimeToHourAndMinutes(h dateTime, boolean y) {
		return dateTime.a(b_2.a(y ? "HH:mm" : "a h:mm"));
	}

    public static h millsToLocalDateTime(long mills) {
        return h.a(f.b(mills), r.a());
    }

    public static g millsToLocalDate(long mills) {
        return h.a(f.b(mills), r.a()).j();
    }

    public static long localDateTimeToMills(h dateTime) {
        return dateTime.a(r.a()).i().c();
    }
}
