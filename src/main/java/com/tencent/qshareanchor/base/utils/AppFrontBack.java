/*
 * Tracks whether the app is in the foreground by counting started activities: each
 * onActivityStarted adds one and each onActivityStopped subtracts one. The listener hears onFront
 * when the count rises to 1 and onBack when it falls to 0. The count is one static field, which
 * every callback set created by register updates.
 */
package com.tencent.qshareanchor.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * 监听前后台切换
 */
public final class AppFrontBack {
    public static final AppFrontBack INSTANCE = new AppFrontBack();
    /**
     * The number of activities between onStart and onStop. Starting from 0 means the first start
     * reports onFront.
     */
    private static int activityStartCount = 0;

    private AppFrontBack() {

    }

    public final int getActivityStartCount() {
        return activityStartCount;
    }

    public final void setActivityStartCount(int activityStartCount) {
        AppFrontBack.activityStartCount = activityStartCount;
    }

    public final void register(Application application, final AppFrontBackListener listener) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(listener, "listener");
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppFrontBack appFrontBack = AppFrontBack.INSTANCE;
                // When moving between two activities of the app, Android starts the new one before
                // stopping the old one. The count goes 1, 2, 1, so no back/front pair fires.
                appFrontBack.setActivityStartCount(appFrontBack.getActivityStartCount() + 1);
                if (INSTANCE.getActivityStartCount() == 1) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppFrontBack appFrontBack = AppFrontBack.INSTANCE;
                appFrontBack.setActivityStartCount(appFrontBack.getActivityStartCount() - 1);
                // Only exactly 0 reports background, so onBack follows the stop of the last
                // visible activity.
                if (INSTANCE.getActivityStartCount() == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
