/*
 * Public static entry points for decimal arithmetic on strings and numbers. Each method passes its
 * arguments to the same-named method in BigDecimalUtils__BigDecimalUtilsKt and returns that result
 * unchanged, so rounding, zero handling and exceptions are all decided there. The two divDouble2
 * overloads differ in both parameter types (String or long) and return type.
 */
package com.tencent.qshareanchor.utils;

public final class BigDecimalUtils {
    public static final String multiplyInt(String v1, String v2) {
        return BigDecimalUtils__BigDecimalUtilsKt.multiplyInt(v1, v2);
    }
    public static final String divDouble2(String v1, String v2) {
        return BigDecimalUtils__BigDecimalUtilsKt.divDouble2(v1, v2);
    }
    public static final float divFloat2(long v1, long v2) {
        return BigDecimalUtils__BigDecimalUtilsKt.divFloat2(v1, v2);
    }
    public static final double divDouble2(long v1, long v2) {
        return BigDecimalUtils__BigDecimalUtilsKt.divDouble2(v1, v2);
    }
    public static final String divDouble(String v1, String v2) {
        return BigDecimalUtils__BigDecimalUtilsKt.divDouble(v1, v2);
    }
    public static final String divFloat1(int v1, int v2) {
        return BigDecimalUtils__BigDecimalUtilsKt.divFloat1(v1, v2);
    }
    public static final boolean isDoubleOrFloat(String value) {
        return BigDecimalUtils__BigDecimalUtilsKt.isDoubleOrFloat(value);
    }
}
