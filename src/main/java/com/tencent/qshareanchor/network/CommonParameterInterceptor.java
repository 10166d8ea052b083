/*
 * Adds common headers to OkHttp requests that map to a Retrofit service method. These are a JSON
 * content type, the login token unless the method's AddToken annotation says false, a URL-encoded
 * tversion when one exists, the device type and the app version. Requests without a method are
 * forwarded as they arrived, without even the content type set on the builder.
 */
package com.tencent.qshareanchor.network;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.login.data.LoginManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CommonParameterInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Content-Type", "application/json");
        Request request = chain.request();
        Method method = ApiInterfaceKt.getRetrofitMethod(request);
        // With no method there are no annotations to inspect, so the else branch sends the
        // original request and the builder is dropped.
        if (method != null){
            Annotation[] annotations = method.getAnnotations();
            // The token is sent by default; only an AddToken annotation with value false on the
            // method turns it off.
            boolean addToken = true;
            for (Annotation annotation : annotations){
                if (annotation instanceof AddToken){
                    addToken = ((AddToken) annotation).value();
                }
            }
            if (addToken){
                builder.header("auth-token", LoginManager.INSTANCE.getLoginData().getToken());
            }
            String tversioin = LoginManager.INSTANCE.getTVersion();
            if (!TextUtils.isEmpty(tversioin)){
                // URL-encoding keeps non-ASCII characters out of the header value, because OkHttp
                // rejects those in headers.
                tversioin = URLEncoder.encode(tversioin,"UTF-8");
                builder.header("tversion",tversioin);
            }
            builder.header("device_type","android");
            builder.header("app_version","1.0.6.2");
            return chain.proceed(builder.build());
        }else{
            return chain.proceed(request);
        }

    }

    private final String encodeUtf8(String s) throws UnsupportedEncodingException {
        // The literal text "null" becomes an empty string before UTF-8 URL-encoding.
        String ss = Intrinsics.areEqual(s, "null") ? "" : s;
        String newS = URLEncoder.encode(ss, "utf-8");
        Intrinsics.checkNotNullExpressionValue(newS, "URLEncoder.encode(ss, \"utf-8\")");
        return newS;
    }

}
