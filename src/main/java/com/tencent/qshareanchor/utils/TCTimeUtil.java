/*
 * Formats a count of seconds as mm:ss, adding a leading hh: part only when at least one hour has
 * passed; every part is zero-padded to two digits.
 */
package com.tencent.qshareanchor.utils;

/** 时间工具类，时间转化为“00:00:00”格式 */
public class TCTimeUtil {

    public static String formattedTime(long second) {
        String hs;
        String ms;
        String ss;
        // 3725 s gives 1 h, 2 min and 5 s and prints 01:02:05, while 125 s prints 02:05.
        long hh = second / 3600;
        long mm = second % 3600 / 60;
        long ss1 = second % 3600 % 60;

        // 时
        if (hh == 0) {
            hs = "";
        } else {
            hs = TCTimeUtil.asTwoDigit(hh) + ":";
        }
        // 分
        ms = TCTimeUtil.asTwoDigit(mm) + ":";
        // 秒
        ss = TCTimeUtil.asTwoDigit(ss1);
        return hs + ms + ss;
    }

    /** 转换 2 为 02 */
    private static String asTwoDigit(long num) {
        String numStr = "";
        if (num < 10) {
            numStr = "0";
        }
        numStr += String.valueOf(num);
        return numStr;
    }
}
