/*
 * Base activity that gives each subclass a main-thread coroutine scope, which ends in onDestroy,
 * and sets window decor flags in onCreate on API 23 and up.
 */
package com.tencent.qshareanchor.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseActivity extends AppCompatActivity implements CoroutineScope {

    /**
     * Every coroutine launched through this activity as a CoroutineScope runs in this scope's
     * context.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public BaseActivity() {
        // The vector-drawable setting is process-wide, so constructing any subclass switches it on
        // for the whole app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intrinsics.checkNotNullExpressionValue(getWindow(), "window");
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // Replaces all system UI visibility flags with the single value 8192.
            decorView.setSystemUiVisibility(8192);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the job in getCoroutineContext, which stops work still running for this
        // activity.
        CoroutineScopeKt.cancel(this, null);
    }

    public boolean isDarkMode() {
        return true;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
