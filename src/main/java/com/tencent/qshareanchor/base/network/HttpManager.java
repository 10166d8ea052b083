package com.tencent.qshareanchor.base.network;

import android.app.Application;

import c.f.b.k;
import c.j.d_2;

import com.tencent.qshareanchor.base.json.GlobalGsonKt;
import com.tencent.qshareanchor.base.utils.DebugConfig;

import e.a.a.a_2;
import e.f;
import e.s;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ab;
import okhttp3.e_2;
import okhttp3.u;
import okhttp3.x;
import okhttp3.z;

/**
 * Singleton holding the shared client and retrofit fields; every init call replaces both.
 */
public final class HttpManager {
    private static u debugInterceptor = null;
    public static final HttpManager INSTANCE = new HttpManager();
    private static List<u> debugInterceptors = new ArrayList<>();
    private static x httpClient;
    private static s retrofit;

    private HttpManager() {
    }

    public final u getDebugInterceptor() {
        return debugInterceptor;
    }

    public final void setDebugInterceptor(u debugInterceptor) {
        HttpManager.debugInterceptor = debugInterceptor;
    }

    public final x getHttpClient() {
        return httpClient;
    }

    public final void setHttpClient(x httpClient) {
        HttpManager.httpClient = httpClient;
    }

    public final s getRetrofit() {
        return retrofit;
    }

    public final void setRetrofit(s retrofit) {
        HttpManager.retrofit = retrofit;
    }

    /**
     * Builds a fresh client and returns the service for config's request interfaces. Debug
     * interceptors are read only here, so set them before calling.
     */
    public final Object init(Application application, HttpConfig config) {
        k.b(application, "application");
        k.b(config, "config");
        x.a_2 builder = new x.a_2();
        // The debug interceptor is added only in debug builds and only if it was set before init.
        if (DebugConfig.Companion.getDEBUG()) {
            u currentDebugInterceptor = debugInterceptor;
            if (currentDebugInterceptor != null) {
                builder.b(currentDebugInterceptor);
            }
        }
        // Adds the configured headers to every request, values URL-encoded as UTF-8
        builder.a(new u() {
            @Override
            public ab intercept(u.a_2 chain) throws IOException {
                k.b(chain, "chain");
                z.a_2 requestBuilder = chain.a().c();
                for (Map.Entry<String, String> entry : config.getHeaderMap().entrySet()) {
                    // URLEncoder turns spaces into "+", so a header value "a b" is sent as "a+b".
                    requestBuilder.b(entry.getKey(), URLEncoder.encode(entry.getValue(), d_2.a.name()));
                }
                return chain.a(requestBuilder.c());
            }
        });
        // Fails fast when there is no network connection
        builder.a(new u() {
            @Override
            public ab intercept(u.a_2 chain) throws IOException {
                k.b(chain, "chain");
                if (NetworkStatus.INSTANCE.isConnected(application)) {
                    return chain.a(chain.a());
                }
                // NoNetWorkException extends IOException, so it reaches callers like any other I/O
                // failure.
                throw new NoNetWorkException();
            }
        });
        // Added after the header and network-check interceptors, in list order.
        for (u interceptor : config.getCustomInterceptor()) {
            builder.a(interceptor);
        }
        // The extra debug interceptors and the logging interceptor are added last, and only in
        // debug builds.
        if (DebugConfig.Companion.getDEBUG()) {
            for (u interceptor : debugInterceptors) {
                builder.a(interceptor);
            }
            builder.a(new HttpLoggingInterceptor());
        }
        builder.a(15, TimeUnit.SECONDS);
        builder.b(15, TimeUnit.SECONDS);
        builder.c(15, TimeUnit.SECONDS);
        builder.a(new HttpCookieHandler());
        httpClient = builder.E();
        retrofit = new s.a_2().a(config.getBaseUrl()).a((e_2.a_2) httpClient).a((f.a_2) a_2.a(GlobalGsonKt.getGson())).a();
        s currentRetrofit = retrofit;
        // retrofit was assigned just above, so it is non-null here.
        if (currentRetrofit == null) {
            k.a();
        }
        Object service = currentRetrofit.a(config.getRequestInterfaces());
        k.a(service, "retrofit!!.create(config.requestInterfaces)");
        return service;
    }
}
