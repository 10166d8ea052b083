/*
 * Rejects any edit whose resulting text would not be one letter followed by up to 19 letters,
 * digits, underscores or hyphens.
 */
package com.tencent.qshareanchor.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class WxCodeFilter implements InputFilter {
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // An empty source, as in a deletion, returns an empty replacement, so the deletion stands.
        if (TextUtils.isEmpty(charSequence)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (spanned != null) {
            // Splices the insertion into the current text. With dest "ab", inserting "1" at 2
            // gives "ab1", which is kept; inserting it at 0 gives "1ab", which is dropped.
            sb.append(spanned.subSequence(0, dstart));
            sb.append(charSequence);
            sb.append(spanned.subSequence(dend, spanned.length()));
            String text = sb.toString();
            Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
            return matchingWxCode(text) ? charSequence : "";
        }
        Intrinsics.throwNpe();
        throw null;
    }

    private final boolean matchingWxCode(String str) {
        return new Regex("^[a-zA-Z][0-9a-zA-Z_\\-]{0,19}$").matches((CharSequence) str);
    }
}
