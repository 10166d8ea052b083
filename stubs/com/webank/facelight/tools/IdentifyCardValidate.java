/*
 * Stand-in for the WeBank face verification SDK (not served by any registry): the check of a
 * mainland China resident ID number. An 18-character number must have a known province code, a
 * real birth date not in the future, and the ISO 7064 MOD 11-2 check character (0-9 or X/x) at
 * the end; a 15-digit first-generation number must have a known province code and a real birth
 * date in 19YYMMDD. A valid number is returned unchanged; otherwise the reason is returned.
 */
package com.webank.facelight.tools;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class IdentifyCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** First two digits: the provinces, autonomous regions, municipalities and special regions. */
    private static final int[] PROVINCES = {
            11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43, 44, 45, 46,
            50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    public static String validate_effective(String idNumber) {
        if (idNumber == null) {
            return "身份证号码不能为空";
        }
        int length = idNumber.length();
        if (length != 15 && length != 18) {
            return "身份证号码长度应为15位或18位";
        }
        for (int i = 0; i < 17 && i < length; i++) {
            if (!isDigit(idNumber.charAt(i))) {
                return length == 15 ? "15位身份证号码应全部为数字" : "18位身份证号码前17位应全部为数字";
            }
        }
        if (!knownProvince(Integer.parseInt(idNumber.substring(0, 2)))) {
            return "身份证号码地区编码错误";
        }
        int year;
        int month;
        int day;
        if (length == 15) {
            if (!isDigit(idNumber.charAt(14))) {
                return "15位身份证号码应全部为数字";
            }
            year = 1900 + Integer.parseInt(idNumber.substring(6, 8));
            month = Integer.parseInt(idNumber.substring(8, 10));
            day = Integer.parseInt(idNumber.substring(10, 12));
        } else {
            year = Integer.parseInt(idNumber.substring(6, 10));
            month = Integer.parseInt(idNumber.substring(10, 12));
            day = Integer.parseInt(idNumber.substring(12, 14));
        }
        if (!validBirthDate(year, month, day)) {
            return "身份证号码出生日期无效";
        }
        if (length == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
            }
            char expected = CHECK_CHARS[sum % 11];
            if (Character.toUpperCase(idNumber.charAt(17)) != expected) {
                return "身份证号码校验位错误";
            }
        }
        return idNumber;
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean knownProvince(int code) {
        for (int p : PROVINCES) {
            if (p == code) {
                return true;
            }
        }
        return false;
    }

    private static boolean validBirthDate(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        GregorianCalendar date = new GregorianCalendar(year, month - 1, 1);
        if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        date.set(Calendar.DAY_OF_MONTH, day);
        return !date.after(Calendar.getInstance());
    }
}
