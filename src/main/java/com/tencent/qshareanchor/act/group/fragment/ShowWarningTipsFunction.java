/*
 * Single shared error handler that shows the received message as a warning TipsToast.
 */
package com.tencent.qshareanchor.act.group.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tencent.qshareanchor.utils.TipsToast;

final class ShowWarningTipsFunction extends Lambda implements Function1 {
    public static final ShowWarningTipsFunction INSTANCE = new ShowWarningTipsFunction();

    ShowWarningTipsFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // A null message throws here, before any toast is shown.
        Intrinsics.checkParameterIsNotNull(it, "it");
        TipsToast.INSTANCE.showWarningTips(it);
    }
}
