/*
 * Builds styled text with absolute-size and colour spans, and formats numbers as shortened counts,
 * comma-grouped figures, prices and discounts. The String overloads parse first; when parsing
 * fails they log the error and return the input unchanged.
 */
package com.tencent.qshareanchor.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.tencent.qshareanchor.base.log.LogUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtil {

    /**
     * 特殊文本处理,将普通文本转换为可设置特殊字体大小、尺寸的文本
     */
    public static SpannableStringBuilder setSpannableSizeColor(Context context, CharSequence sequence,
                                                               int size, int start, int end, int resource) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        // size is in dip because the second argument is true, and colours are resource ids
        // resolved through the context. Ranges are start-inclusive and end-exclusive, and the
        // exclusive flags leave text typed at either edge unstyled.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(context, resource));
        builder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 特殊文本处理,设置字体大小
     */
    public static SpannableStringBuilder setSpannableSize(CharSequence sequence, int size, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 特殊文本处理,设置字体颜色
     */
    public static SpannableStringBuilder setSpannableColor(Context context, CharSequence sequence, int start, int end, int resource) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(context, resource));
        builder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 特殊文本处理,将两段文本设置相同的颜色
     */
    public static SpannableStringBuilder setSpannableColor(Context context, CharSequence sequence,
                                                           int end1, int start2, int end2, int resource) {
        // The second range is measured from end1: start2 is an offset and end2 a length. With end1
        // 3, start2 2 and end2 4, characters 0 to 3 and 5 to 9 are coloured, end exclusive.
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        ForegroundColorSpan foregroundColorSpan1 =
                new ForegroundColorSpan(ContextCompat.getColor(context, resource));
        builder.setSpan(foregroundColorSpan1, 0, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(context, resource));
        builder.setSpan(foregroundColorSpan, end1 + start2, end1 + start2 + end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 特殊文本处理,将两段文本设置不同的颜色
     */
    public static SpannableStringBuilder setSpannableColor(Context context, CharSequence sequence, int end1,
                                                           int start2, int end2, int resource, int resource2) {
        // Same ranges as the single-colour overload, with resource2 colouring the second range.
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        ForegroundColorSpan foregroundColorSpan1 =
                new ForegroundColorSpan(ContextCompat.getColor(context, resource));
        builder.setSpan(foregroundColorSpan1, 0, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(context, resource2));
        builder.setSpan(foregroundColorSpan, end1 + start2,
                end1 + start2 + end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 数字转字符串，达到1万加 w，达到1亿加 e
     *
     * @param num 传入数字
     * @return String, 例：3000 ==> 3000, 23456 ==> 2.3w, 1234567 ==> 123.5w
     */
    public static String numbersToStringWithW(long num) {
        // HALF_UP rounding means 12500 gives 1.3w. Values below 10000, negatives included, are
        // returned as plain digits, and 150000000 gives 1.5e. 99999999 gives 10000.0w because
        // rounding happens after the w branch is chosen.
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (num < 10000) {
            return String.valueOf(num);
        } else if (num < 100000000) {
            return df.format((double) num / 10000) + "w";
        } else {
            return df.format((double) num / 100000000) + "e";
        }
    }

    /**
     * 数字字符串转字符串，达到1万加 w，达到1亿加 e；空串按0处理，无法解析时原样返回
     *
     * @param num 传入数字
     * @return String, 例：3000 ==> 3000, 23456 ==> 2.3w, 1234567 ==> 123.5w
     */
    public static String numbersToStringWithW(String num) {
        try {
            // Null and empty text both format as 0. Text with a decimal point fails parseLong and
            // comes back as given.
            return numbersToStringWithW(TextUtils.isEmpty(num) ? 0 : Long.parseLong(num));
        } catch (NumberFormatException e) {
            LogUtil.INSTANCE.e(e.toString());
            return num;
        }
    }

    /**
     * 数字转字符串每3位数字','分隔，例：3000 ==> 3,000
     *
     * @param num 传入数字
     * @return String
     */
    public static String numberToStringSplit(long num) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(num);
    }

    /**
     * 数字转字符串每3位数字','分隔，例：3000 ==> 3,000, 23456 ==> 23,456
     *
     * @param num 传入数字
     * @return String
     */
    public static String numberToStringSplit(String num) {
        try {
            // Long.parseLong also rejects null and grouped text, so null or 3,000 come back
            // unchanged.
            return numberToStringSplit(Long.parseLong(num));
        } catch (NumberFormatException e) {
            LogUtil.INSTANCE.e(e.toString());
            return num;
        }
    }

    /**
     * 转换价格比如100 -》1，12345 -》123.45
     *
     * @param money long.
     */
    public static String moneyToString(long money) {
        // money is in cents. Whole amounts drop the decimals, so 12300 gives 123. Others go
        // through float, so 12340 gives 123.4 with no trailing zero.
        if (money % 100 == 0) {
            return String.valueOf(money / 100);
        } else {
            return String.valueOf((float) money / 100);
        }
    }

    /**
     * 转换折扣比如100 -》10，85 -》8.5
     *
     * @param discount long.
     */
    public static String disCountToString(long discount) {
        // discount is in tenths: 80 gives 8, and 85 gives 8.5 via float.
        if (discount % 10 == 0) {
            return String.valueOf(discount / 10);
        } else {
            return String.valueOf((float) discount / 10);
        }
    }
}
