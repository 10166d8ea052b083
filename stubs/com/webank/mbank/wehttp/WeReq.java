/*
 * Stand-in for the WeBank HTTP library (not served by any registry): one HTTP request, sent with
 * OkHttp. body(param) sends a multipart form (the fields of the param's JSON, plus each public
 * java.io.File field of the param as a file part); bodyJson(param) sends the param's JSON
 * (toJson() of a BaseParam, Gson otherwise). execute() runs the request on OkHttp's threads,
 * reads the JSON answer into the given class with Gson, and calls the callback on the main
 * looper: onSuccess with the parsed answer, or onFailed with the HTTP code (0 when none came),
 * a message and the I/O error if there was one. A relative URL is resolved against the Java
 * system property qshareanchor.baseUrl.
 */
package com.webank.mbank.wehttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.webank.normal.net.BaseParam;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeReq {

    /** Told how a request ended; called on the main looper. */
    public interface WeCallback<T> {
        void onSuccess(WeReq request, T result);

        void onFailed(WeReq request, int httpCode, String message, IOException error);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private RequestBody body;

    WeReq(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Sends param as a multipart form: its JSON fields as text parts, its File fields as files. */
    public WeReq body(Object param) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        JsonElement json = JsonParser.parseString(toJson(param));
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                JsonElement v = e.getValue();
                if (v != null && !v.isJsonNull()) {
                    form.addFormDataPart(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        for (Class<?> c = param.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() != File.class || Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers())) {
                    continue;
                }
                try {
                    File file = (File) f.get(param);
                    if (file != null) {
                        form.addFormDataPart(f.getName(), file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        body = form.build();
        return this;
    }

    /** Sends param as a JSON body. */
    public WeReq bodyJson(Object param) {
        body = RequestBody.create(JSON, toJson(param));
        return this;
    }

    public <T> void execute(final Class<T> resultClass, final WeCallback<T> callback) {
        Request request;
        try {
            RequestBody sent = body;
            if (sent == null && ("POST".equals(method) || "PUT".equals(method))) {
                sent = RequestBody.create(JSON, "{}");
            }
            request = new Request.Builder().url(resolve(url)).method(method, sent).build();
        } catch (RuntimeException e) {
            fail(callback, 0, "bad request: " + e.getMessage(), null);
            return;
        }
        WeHttp.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(callback, 0, e.toString(), e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    String text = r.body() != null ? r.body().string() : "";
                    if (!r.isSuccessful()) {
                        fail(callback, r.code(), r.message(), null);
                        return;
                    }
                    final T result = GSON.fromJson(text, resultClass);
                    if (callback != null) {
                        MAIN.post(() -> callback.onSuccess(WeReq.this, result));
                    }
                } catch (IOException e) {
                    fail(callback, response.code(), e.toString(), e);
                } catch (RuntimeException e) {
                    fail(callback, response.code(), "unreadable answer: " + e.getMessage(), null);
                }
            }
        });
    }

    private <T> void fail(final WeCallback<T> callback, final int code, final String message, final IOException error) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailed(WeReq.this, code, message, error));
        }
    }

    private static String toJson(Object param) {
        if (param instanceof BaseParam) {
            return ((BaseParam) param).toJson();
        }
        return GSON.toJson(param);
    }

    private static HttpUrl resolve(String url) {
        HttpUrl absolute = url != null ? HttpUrl.parse(url) : null;
        if (absolute != null) {
            return absolute;
        }
        String base = System.getProperty("qshareanchor.baseUrl");
        HttpUrl baseUrl = base != null ? HttpUrl.parse(base) : null;
        HttpUrl resolved = baseUrl != null && url != null ? baseUrl.resolve(url) : null;
        if (resolved == null) {
            throw new IllegalArgumentException("not a URL: " + url);
        }
        return resolved;
    }
}
