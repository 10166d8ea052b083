/*
 * Holds everything HttpManager.init needs: the base URL, the Retrofit service interface class,
 * headers added to every request, and extra application interceptors. The constructor null-checks
 * all four and stores the map and list references as given. The second constructor fills default
 * values for the header map and interceptor list according to a bit mask.
 */
package com.tencent.qshareanchor.base.network;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public final class HttpConfig {
    private final String baseUrl;
    private final List<Interceptor> customInterceptor;
    private final Map<String, String> headerMap;
    private final Class<?> requestInterfaces;

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final Class<?> getRequestInterfaces() {
        return this.requestInterfaces;
    }

    public HttpConfig(String baseUrl, Class<?> requestInterfaces, Map<String, String> headerMap, List<? extends Interceptor> customInterceptor) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(requestInterfaces, "requestInterfaces");
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(customInterceptor, "customInterceptor");
        this.baseUrl = baseUrl;
        this.requestInterfaces = requestInterfaces;
        this.headerMap = headerMap;
        this.customInterceptor = (List<Interceptor>) customInterceptor;
    }

    public final Map<String, String> getHeaderMap() {
        return this.headerMap;
    }

    public final List<Interceptor> getCustomInterceptor() {
        return this.customInterceptor;
    }

    // Defaults: bit 4 selects an empty header map, bit 8 an empty interceptor list
    public HttpConfig(String baseUrl, Class requestInterfaces, Map headerMap, List customInterceptor, int defaults, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are not tested, so baseUrl and requestInterfaces always come from the
        // arguments, and the marker argument is not read. For example, defaults = 12 gives an
        // empty map and an empty list whatever was passed, while defaults = 4 replaces only the
        // map.
        this(baseUrl, requestInterfaces, (defaults & 4) != 0 ? MapsKt.emptyMap() : headerMap, (defaults & 8) != 0 ? CollectionsKt.emptyList() : customInterceptor);
    }
}
