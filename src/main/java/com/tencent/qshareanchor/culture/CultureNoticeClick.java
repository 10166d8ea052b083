/*
 * Handles taps on the second agreement text view by opening CultureContentActivity from the tapped
 * view's context, with a title from culture_agree_dis_2 and a fixed image address. Its single
 * INSTANCE serves as the one-argument function that ViewExtKt.click expects.
 */
package com.tencent.qshareanchor.culture;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.utils.CodeUtil;

final class CultureNoticeClick extends Lambda implements Function1 {
    public static final CultureNoticeClick INSTANCE = new CultureNoticeClick();

    CultureNoticeClick() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        invoke((TextView) view);
        return Unit.INSTANCE;
    }

    public final void invoke(TextView view) {
        CultureContentActivity.Companion companion = CultureContentActivity.Companion;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        companion.startIntent(context,
                CodeUtil.getStringFromResource(com.tencent.qshareanchor.R.string.culture_agree_dis_2),
                "https://cdn.media-host.example/app/notice1.png");
    }
}
