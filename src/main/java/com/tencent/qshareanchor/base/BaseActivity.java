package com.tencent.qshareanchor.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.d_2;

import c.c.g;
import c.f.b.k;

import kotlinx.coroutines.ae;
import kotlinx.coroutines.af;

/**
 * Each activity owns its own coroutine scope, created at construction and exposed through
 * getCoroutineContext.
 */
public abstract class BaseActivity extends AppCompatActivity implements ae {

    private final ae scope = af.a();

    public BaseActivity() {
        d_2.a(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists only from API 23, hence the M
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            k.a(getWindow(), "window");
            View decorView = getWindow().getDecorView();
            k.a(decorView, "window.decorView");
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
        af.a(this, null, 1, null);
    }

    /**
     * Always true unless a subclass overrides it.
     */
    public boolean isDarkMode() {
        return true;
    }

    @Override // kotlinx.coroutines.ae
    public g getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
