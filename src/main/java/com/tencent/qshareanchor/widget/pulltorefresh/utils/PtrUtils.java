/*
 * Helpers for the pull-to-refresh widgets: colour parsing, measuring a detached view, reading
 * screen size and dimensions, reflective field reads, and posting work to the main thread. Screen
 * size, theme and resources come from the application stored by PullToRefreshConfig.init, so init
 * must run first. getVerticalScreenWidth, dip2px(float) and getResources dereference that
 * application without a check, while getCurrentTheme returns null when it is absent.
 */
package com.tencent.qshareanchor.widget.pulltorefresh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig;

import java.lang.reflect.Field;
import java.util.Collection;

public class PtrUtils {
    // post use handler
    @SuppressLint("HandlerLeak")
    public static final Handler sHandler = new Handler(Looper.getMainLooper()) {
        // Runnables given to post or postDelayed run through the message callback inside Handler
        // itself. This method only runs a Runnable carried in msg.obj of a sent message.
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Runnable) {
                ((Runnable) msg.obj).run();
            }
            super.handleMessage(msg);
        }
    };

    public static int parseColor(String colorStr) {
        return parseColor(colorStr, 0);
    }

    /**
     * Null or blank input returns defaultInt untouched. Input is trimmed first, so " #FF0000 "
     * parses. An unparseable value such as "xyz" makes Color.parseColor throw; the error is logged
     * and defaultInt is returned.
     */
    public static int parseColor(String colorStr, int defaultInt) {
        int item = defaultInt;
        try {
            String color = colorStr;
            if (!TextUtils.isEmpty(color)) {
                item = Color.parseColor(color.trim());
            }
        } catch (Exception e) {
            PtrLog.e("ColorError", e);
        }
        return item;
    }

    /**
     * Missing layout params are treated as match-parent width and wrap-content height. A fixed
     * width becomes an exact spec, and a wrap or match width becomes unconstrained.
     */
    public static void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int height;
        // Only a positive height is measured exactly. A height of 0, wrap or match is measured
        // unconstrained, so the view reports its natural height.
        if (lpHeight > 0) {
            height = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    /**
     * get screen width.
     */
    public static int getVerticalScreenWidth() {
        // Taking the smaller side gives the portrait width in either orientation; for example, a
        // 2340x1080 landscape display yields 1080.
        Context context = PullToRefreshConfig.getAppContext();
        return Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    public static int getCurrentDimensionPixelSize(int[] attrs, int defaultDimen) {
        return getCurrentDimensionPixelSize(attrs, 0, defaultDimen);
    }

    /**
     * Reads the dimension at index of attrs from the application theme and recycles the TypedArray
     * after reading. With null attrs or no application, defaultDimen comes back unchanged.
     */
    public static int getCurrentDimensionPixelSize(int[] attrs, int index, int defaultDimen) {
        if (attrs != null && getCurrentTheme() != null) {
            TypedArray typedArray = getCurrentTheme().obtainStyledAttributes(attrs);
            if (typedArray != null) {
                int value = typedArray.getDimensionPixelSize(index, defaultDimen);
                typedArray.recycle();
                defaultDimen = value;
            }
        }
        return defaultDimen;
    }

    public static Resources.Theme getCurrentTheme() {
        Context context = PullToRefreshConfig.getAppContext();
        if (context != null) {
            return context.getTheme();
        }
        return null;
    }

    public static int dip2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int dip2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * get application's resources.
     */
    public static Resources getResources() {
        // On a background thread, null resources are polled every 5 ms, blocking that thread until
        // they appear. On the main thread, the first result is returned even if null.
        Resources resources = PullToRefreshConfig.getAppContext().getResources();
        boolean b = resources == null && isSubThread();

        while (resources == null && b) {
            try {
                Thread.sleep(5l);
            } catch (InterruptedException ignored) {
            }
            resources = PullToRefreshConfig.getAppContext().getResources();
        }
        return resources;
    }

    public static boolean isSubThread() {
        return Thread.currentThread() != Looper.getMainLooper().getThread();
    }

    public static boolean equals(float a, float b) {
        // The tolerance is absolute. Float spacing near 1.0 is about 1.2e-7, so for values of
        // ordinary size this acts like exact equality.
        return Math.abs(a - b) < 0.000000001f;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * get the field from system.
     * @param clz which class
     * @param name which field
     * @param instance the instance of clz
     * @return the field you need
     */
    public static Object getField(Class<?> clz, String name, Object instance) {
        // setAccessible lets private fields be read. Pass null as instance for a static field. Any
        // failure is printed and returns null, which looks the same as a field whose value is
        // null.
        try {
            Field declaredField = clz.getDeclaredField(name);
            declaredField.setAccessible(true);
            return declaredField.get(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object getField(String clzName, String name, Object instance) {
        try {
            // The class is resolved by its binary name, such as "android.view.View$AttachInfo" for
            // a nested class.
            Class<?> clz = Class.forName(clzName);
            return getField(clz, name, instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void post(Runnable runnable) {
        // The Runnable runs on the main looper whatever thread calls this.
        sHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        sHandler.postDelayed(runnable, delay);
    }

    public static void removeCallbacks(Runnable runnable) {
        // This removes only pending posts of this same Runnable instance from sHandler.
        sHandler.removeCallbacks(runnable);
    }
}
