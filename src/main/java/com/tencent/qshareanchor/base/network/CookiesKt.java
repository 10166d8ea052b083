/*
 * Keeps one raw cookie string per URL key and mirrors each change into the Android WebView
 * CookieManager and into registered listeners. The map is copy-on-write: a writer copies it under
 * the class lock, edits the copy and swaps the volatile reference. Readers such as
 * HttpCookieHandler can therefore iterate a snapshot without locking. removeCookie changes only
 * the map; it does not touch WebView or the listeners.
 */
package com.tencent.qshareanchor.base.network;

import android.os.Build;
import android.webkit.CookieManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CookiesKt {
    /**
     * Replaced on every change rather than edited in place, so a reference returned by
     * getGlobalCookies keeps its contents. LinkedHashMap keeps insertion order, which decides
     * which entry HttpCookieHandler picks first.
     */
    private static volatile Map<String, String> globalCookies = new LinkedHashMap<>();
    /**
     * Listeners in registration order; registerThirdCookieManager adds each one at most once.
     */
    private static final List<ThirdCookieManagerListener> thirdCookieManagerList = new ArrayList<>();

    public static final Map<String, String> getGlobalCookies() {
        return globalCookies;
    }

    public static final void setCookie(String url, String value) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(value, "value");
        // Each ';'-separated piece goes to CookieManager separately, and blank pieces are skipped.
        // For example, "a=1; b=2;" sets "a=1" and " b=2" and skips the empty tail.
        for (String part : StringsKt.split((CharSequence) value, new String[]{";"}, false, 0)) {
            if (!StringsKt.isBlank((CharSequence) part)) {
                CookieManager.getInstance().setCookie(url, part);
            }
        }
        synchronized (CookiesKt.class) {
            Map<String, String> next = new LinkedHashMap<>(globalCookies);
            // The whole unsplit value replaces any earlier value for the same url key, and that
            // key keeps its original position in the order.
            next.put(url, value);
            globalCookies = next;
        }
        // Listeners get the full unsplit value, not the split pieces.
        for (ThirdCookieManagerListener listener : thirdCookieManagerList) {
            listener.setCookie(url, value);
        }
    }

    public static final void removeAllCookies() {
        synchronized (CookiesKt.class) {
            globalCookies = new LinkedHashMap<>();
        }
        // API 21 and later use the asynchronous removeAllCookies with a callback; older versions
        // use the synchronous removeAllCookie.
        if (Build.VERSION.SDK_INT >= 21) {
            // The removal result is ignored
            CookieManager.getInstance().removeAllCookies(removed -> {
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        for (ThirdCookieManagerListener listener : thirdCookieManagerList) {
            listener.removeAllCookies();
        }
    }

    public static final void removeCookie(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        synchronized (CookiesKt.class) {
            Map<String, String> next = new LinkedHashMap<>(globalCookies);
            next.remove(url);
            globalCookies = next;
        }
    }

    public static final void registerThirdCookieManager(ThirdCookieManagerListener third) {
        Intrinsics.checkNotNullParameter(third, "third");
        // Uses equals, so registering an equal listener again is ignored.
        if (!thirdCookieManagerList.contains(third)) {
            thirdCookieManagerList.add(third);
        }
    }
}
