package com.tencent.qshareanchor.base.network;

import c.a.j;
import c.f.b.k;
import c.j.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.l;
import okhttp3.m;
import okhttp3.t;

public final class HttpCookieHandler implements m {
    // Cookies are only kept in the global cookie map; responses are not stored
    @Override
    public void saveFromResponse(t url, List<l> cookies) {
        k.b(url, "url");
        k.b(cookies, "cookies");
    }

    /**
     * Only the first global entry that matches the request URL and has a non-empty value is used,
     * so URLs inserted earlier take priority.
     */
    @Override
    public List<l> loadForRequest(t url) {
        k.b(url, "url");
        Map.Entry<String, String> match = null;
        for (Map.Entry<String, String> entry : CookiesKt.getGlobalCookies().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (g.c((CharSequence) url.toString(), (CharSequence) key, false, 2, (Object) null) && value.length() > 0) {
                match = entry;
                break;
            }
        }
        if (match == null) {
            return j.a();
        }
        ArrayList<l> cookieList = new ArrayList<>();
        for (String part : g.b((CharSequence) match.getValue(), new String[]{";"}, false, 0, 6, (Object) null)) {
            l cookie = l.a.a(url, part);
            // A part that yields null is skipped, and the other parts still apply.
            if (cookie != null) {
                cookieList.add(cookie);
            }
        }
        return cookieList;
    }
}
