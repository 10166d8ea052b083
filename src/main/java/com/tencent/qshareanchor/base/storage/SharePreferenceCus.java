/*
 * Opens an app-private SharedPreferences file by name from the application instance that
 * BaseApplication holds, through one shared singleton.
 */
package com.tencent.qshareanchor.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.base.system.BaseApplication;

/**
 * Shared preference
 */
public final class SharePreferenceCus {
    public static final SharePreferenceCus INSTANCE = new SharePreferenceCus();

    private SharePreferenceCus() {
    }

    /**
     * Each call asks the application context for the file by name. A null name fails the Kotlin
     * null check before any lookup.
     */
    public final SharedPreferences instance(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        SharedPreferences sharedPreferences = BaseApplication.Companion.getInstance().getSharedPreferences(name,
                Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "BaseApplication.instance\u2026me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
