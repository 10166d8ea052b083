package com.tencent.qshareanchor.base.network;

/**
 * Hooks through which CookiesKt mirrors setCookie and removeAllCookies into other cookie stores.
 */
public interface ThirdCookieManagerListener {
    void removeAllCookies();

    void setCookie(String url, String value);
}
