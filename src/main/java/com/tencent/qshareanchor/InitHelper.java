package com.tencent.qshareanchor;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both methods pass the context to Intrinsics.checkNotNullParameter and do nothing more.
 */
public final class InitHelper {
    public static final InitHelper INSTANCE = new InitHelper();

    private InitHelper() {
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void startDebugActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
