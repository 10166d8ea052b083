package com.tencent.qshareanchor.base.network;

import c.a.ac;
import c.a.j;
import c.f.b.g;
import c.f.b.k;

import java.util.List;
import java.util.Map;

import okhttp3.u;

/**
 * Settings read once by HttpManager.init: base URL, service interface, headers and extra
 * interceptors.
 */
public final class HttpConfig {
    private final String baseUrl;
    private final List<u> customInterceptor;
    private final Map<String, String> headerMap;
    private final Class<?> requestInterfaces;

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final Class<?> getRequestInterfaces() {
        return this.requestInterfaces;
    }

    /**
     * Headers are added to every request; the custom interceptors are added after the network
     * check, in list order.
     */
    public HttpConfig(String baseUrl, Class<?> requestInterfaces, Map<String, String> headerMap, List<? extends u> customInterceptor) {
        k.b(baseUrl, "baseUrl");
        k.b(requestInterfaces, "requestInterfaces");
        k.b(headerMap, "headerMap");
        k.b(customInterceptor, "customInterceptor");
        this.baseUrl = baseUrl;
        this.requestInterfaces = requestInterfaces;
        this.headerMap = headerMap;
        this.customInterceptor = (List<u>) customInterceptor;
    }

    public final Map<String, String> getHeaderMap() {
        return this.headerMap;
    }

    public final List<u> getCustomInterceptor() {
        return this.customInterceptor;
    }

    // Defaults: bit 4 selects an empty header map, bit 8 an empty interceptor list
    public HttpConfig(String baseUrl, Class requestInterfaces, Map headerMap, List customInterceptor, int defaults, g marker) {
        // For example, defaults = 12 replaces both the map and the list, while defaults = 4
        // replaces only the map.
        this(baseUrl, requestInterfaces, (defaults & 4) != 0 ? ac.a() : headerMap, (defaults & 8) != 0 ? j.a() : customInterceptor);
    }
}
