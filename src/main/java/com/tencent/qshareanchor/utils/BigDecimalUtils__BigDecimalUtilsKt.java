/*
 * Carries out the BigDecimal arithmetic behind BigDecimalUtils. Each method builds BigDecimal
 * operands, multiplies or divides them, and rounds to a fixed scale with mode 0 (ROUND_UP, away
 * from zero). It then returns the result as a string, float or double. The String methods parse
 * the second operand directly, so a malformed second operand throws NumberFormatException. Calls
 * share no state.
 */
package com.tencent.qshareanchor.utils;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.regex.Pattern;

final class BigDecimalUtils__BigDecimalUtilsKt {
    public static final String multiplyInt(String v1, String v2) {
        Intrinsics.checkNotNullParameter(v1, "v1");
        Intrinsics.checkNotNullParameter(v2, "v2");
        // A non-numeric first operand is treated as zero
        BigDecimal b1 = new BigDecimal(!TextUtils.isEmpty(v1) && TextUtils.isDigitsOnly(v1) ? v1 : "0");
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal result = b1.multiply(b2);
        // Scale 0 with ROUND_UP moves any fraction to the next whole number away from zero: "3"
        // times "1.1" is 3.3 and returns "4", while "12" times "1.25" is 15.00 and returns "15".
        BigDecimal result2 = result.setScale(0, 0);
        String stringValue = result2.toString();
        Intrinsics.checkNotNullExpressionValue(stringValue, "b1.multiply(b2).setScale…imal.ROUND_UP).toString()");
        return stringValue;
    }
    public static final String divDouble2(String v1, String v2) {
        Intrinsics.checkNotNullParameter(v1, "v1");
        Intrinsics.checkNotNullParameter(v2, "v2");
        // isDigitsOnly rejects signs and decimal points, so a v1 of "2.5" or "-3" is divided as 0
        // and the result is "0.00".
        BigDecimal b1 = new BigDecimal(!TextUtils.isEmpty(v1) && TextUtils.isDigitsOnly(v1) ? v1 : "0");
        BigDecimal b2 = new BigDecimal(v2);
        // The quotient is rounded up to two decimals; a zero divisor throws ArithmeticException.
        // For example, 10/4 = 2.5 gives "2.50" and 1/3 gives "0.34".
        BigDecimal result = b1.divide(b2, 2, 0);
        BigDecimal result2 = result.setScale(2, 0);
        String stringValue = result2.toString();
        Intrinsics.checkNotNullExpressionValue(stringValue, "b1.divide(b2).setScale(2…imal.ROUND_UP).toString()");
        return stringValue;
    }
    /**
     * Uses the same two-decimal rounding as the String divDouble2, then converts to the nearest
     * float: 1 and 3 give 0.34f, and a zero v2 throws ArithmeticException.
     */
    public static final float divFloat2(long v1, long v2) {
        BigDecimal bv1 = BigDecimal.valueOf(v1);
        Intrinsics.checkNotNullExpressionValue(bv1, "BigDecimal.valueOf(v1)");
        BigDecimal bv2 = BigDecimal.valueOf(v2);
        Intrinsics.checkNotNullExpressionValue(bv2, "BigDecimal.valueOf(v2)");
        BigDecimal result = bv1.divide(bv2, 2, 0);
        BigDecimal result2 = result.setScale(2, 0);
        float ret = result2.floatValue();
        return ret;
    }
    /**
     * Double variant of divFloat2. For example, 7 and 2 give 3.5, and -1 and 3 give -0.34, because
     * ROUND_UP rounds the magnitude upward.
     */
    public static final double divDouble2(long v1, long v2) {
        BigDecimal bv1 = BigDecimal.valueOf(v1);
        Intrinsics.checkNotNullExpressionValue(bv1, "BigDecimal.valueOf(v1)");
        BigDecimal bv2 = BigDecimal.valueOf(v2);
        Intrinsics.checkNotNullExpressionValue(bv2, "BigDecimal.valueOf(v2)");
        BigDecimal result = bv1.divide(bv2, 2, 0);
        BigDecimal result2 = result.setScale(2, 0);
        double ret = result2.doubleValue();
        return ret;
    }
    public static final String divDouble(String v1, String v2) {
        Intrinsics.checkNotNullParameter(v1, "v1");
        Intrinsics.checkNotNullParameter(v2, "v2");
        BigDecimal b1 = new BigDecimal(!TextUtils.isEmpty(v1) && TextUtils.isDigitsOnly(v1) ? v1 : "0");
        BigDecimal b2 = new BigDecimal(v2);
        // Whole-number quotient rounded away from zero: "7" over "2" gives "4", and "7" over "-2"
        // gives "-4". A zero divisor throws ArithmeticException.
        BigDecimal result = b1.divide(b2, 0, 0);
        BigDecimal result2 = result.setScale(0, 0);
        String stringValue = result2.toString();
        Intrinsics.checkNotNullExpressionValue(stringValue, "b1.divide(b2).setScale(0…imal.ROUND_UP).toString()");
        return stringValue;
    }
    public static final String divFloat1(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounds to one decimal place, and the text keeps that place: 1 and 3 give "0.4", and 4
        // and 2 give "2.0".
        BigDecimal result = b1.divide(b2, 1, 0);
        BigDecimal result2 = result.setScale(1, 0);
        String stringValue = result2.toString();
        Intrinsics.checkNotNullExpressionValue(stringValue, "b1.divide(b2).setScale(1…imal.ROUND_UP).toString()");
        return stringValue;
    }
    public static final boolean isDoubleOrFloat(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        // The pattern allows an optional sign followed by any run of digits and dots, so "", "+",
        // "." and "1.2.3" all match, as does "-12.5".
        return Pattern.compile("^[-\\+]?[.\\d]*$").matcher(str).matches();
    }
}
