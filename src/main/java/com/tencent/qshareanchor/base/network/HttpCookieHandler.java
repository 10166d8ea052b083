/*
 * OkHttp CookieJar that takes request cookies from the global map in CookiesKt and keeps nothing
 * from responses. For each request it takes the first map entry whose key appears in the full
 * request URL and whose value is non-empty. It then parses that value into OkHttp cookies. At most
 * one entry contributes per request.
 */
package com.tencent.qshareanchor.base.network;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class HttpCookieHandler implements CookieJar {
    // Cookies are only kept in the global cookie map; responses are not stored
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Map.Entry<String, String> match = null;
        // Entries are read in insertion order, so when keys "/api" and "/api/v2" both occur in a
        // URL, whichever was added first wins.
        for (Map.Entry<String, String> entry : CookiesKt.getGlobalCookies().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Case-sensitive plain substring test on the whole URL string, not a domain or path
            // match.
            if (StringsKt.contains((CharSequence) url.toString(), (CharSequence) key, false) && value.length() > 0) {
                match = entry;
                break;
            }
        }
        if (match == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<Cookie> cookieList = new ArrayList<>();
        for (String part : StringsKt.split((CharSequence) match.getValue(), new String[]{";"}, false, 0)) {
            // Cookie.parse returns null for a piece it cannot accept for this URL, and such pieces
            // are dropped rather than failing the request.
            Cookie cookie = Cookie.parse(url, part);
            if (cookie != null) {
                cookieList.add(cookie);
            }
        }
        return cookieList;
    }
}
