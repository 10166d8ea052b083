/*
 * Singleton that builds the shared OkHttpClient and Retrofit from an HttpConfig and returns the
 * Retrofit proxy for the configured interface. Each call to init replaces both fields;
 * getHttpClient and getRetrofit return null before the first call. Debug interceptors must be set
 * before init, and they are added only when DebugConfig reports DEBUG. Application interceptors
 * run in this order: header adding, connectivity check, custom interceptors, debug list, logging.
 */
package com.tencent.qshareanchor.base.network;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import com.tencent.qshareanchor.base.json.GlobalGsonKt;
import com.tencent.qshareanchor.base.utils.DebugConfig;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpManager {
    /**
     * Read only inside init, so setting it later does not change a client that was already built.
     */
    private static Interceptor debugInterceptor = null;
    public static final HttpManager INSTANCE = new HttpManager();
    /**
     * Starts empty and is read only inside init when DEBUG is on.
     */
    private static List<Interceptor> debugInterceptors = new ArrayList<>();
    private static OkHttpClient httpClient;
    private static Retrofit retrofit;

    private HttpManager() {
    }

    public final Interceptor getDebugInterceptor() {
        return debugInterceptor;
    }

    public final void setDebugInterceptor(Interceptor debugInterceptor) {
        HttpManager.debugInterceptor = debugInterceptor;
    }

    public final OkHttpClient getHttpClient() {
        return httpClient;
    }

    public final void setHttpClient(OkHttpClient httpClient) {
        HttpManager.httpClient = httpClient;
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }

    public final void setRetrofit(Retrofit retrofit) {
        HttpManager.retrofit = retrofit;
    }

    public final Object init(Application application, HttpConfig config) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(config, "config");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (DebugConfig.Companion.getDEBUG()) {
            Interceptor currentDebugInterceptor = debugInterceptor;
            if (currentDebugInterceptor != null) {
                // Added as a network interceptor, so it sees the final request, including the
                // headers that the application interceptors below have added.
                builder.addNetworkInterceptor(currentDebugInterceptor);
            }
        }
        // Adds the configured headers to every request, values URL-encoded as UTF-8
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");
                Request.Builder requestBuilder = chain.request().newBuilder();
                // Uses addHeader, so a name that is already present gets a second value instead of
                // being replaced. URLEncoder turns "a b" into "a+b". The map is read again for
                // each request.
                for (Map.Entry<String, String> entry : config.getHeaderMap().entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), URLEncoder.encode(entry.getValue(), Charsets.UTF_8.name()));
                }
                return chain.proceed(requestBuilder.build());
            }
        });
        // Fails fast when there is no network connection
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");
                // NoNetWorkException is an IOException, so OkHttp reports it as a call failure,
                // and it reaches LiveDataCallAdapter's onFailure.
                if (NetworkStatus.INSTANCE.isConnected(application)) {
                    return chain.proceed(chain.request());
                }
                throw new NoNetWorkException();
            }
        });
        // Custom interceptors run after the built-in two, so they see the added headers and run
        // only when a connection is reported.
        for (Interceptor interceptor : config.getCustomInterceptor()) {
            builder.addInterceptor(interceptor);
        }
        if (DebugConfig.Companion.getDEBUG()) {
            for (Interceptor interceptor : debugInterceptors) {
                builder.addInterceptor(interceptor);
            }
            builder.addInterceptor(new HttpLoggingInterceptor());
        }
        // Connect, read and write each time out after 15 seconds.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        // Request cookies come only from CookiesKt's global map through HttpCookieHandler.
        builder.cookieJar(new HttpCookieHandler());
        httpClient = builder.build();
        // Only a Gson converter using GlobalGsonKt's instance is added; this builder registers no
        // call adapter factory.
        retrofit = new Retrofit.Builder().baseUrl(config.getBaseUrl()).callFactory((Call.Factory) httpClient).addConverterFactory((Converter.Factory) GsonConverterFactory.create(GlobalGsonKt.getGson())).build();
        Retrofit currentRetrofit = retrofit;
        // retrofit was assigned on the line above, so this check only covers the field read.
        if (currentRetrofit == null) {
            Intrinsics.throwNpe();
        }
        // Returned as Object; the caller casts it to the interface type from the config.
        Object service = currentRetrofit.create(config.getRequestInterfaces());
        Intrinsics.checkNotNullExpressionValue(service, "retrofit!!.create(config.requestInterfaces)");
        return service;
    }
}
