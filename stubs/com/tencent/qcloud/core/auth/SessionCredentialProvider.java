/*
 * Stand-in for the Tencent Cloud core SDK (not served by any registry): fetches temporary
 * credentials from a credential server with the given request (through OkHttp). The JSON answer
 * carries tmpSecretId, tmpSecretKey, sessionToken, startTime and expiredTime, either at the top
 * level or inside "data" (the shape of the app server's ticket).
 */
package com.tencent.qcloud.core.auth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.http.HttpRequest;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SessionCredentialProvider extends BasicLifecycleCredentialProvider {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final HttpRequest<String> request;

    public SessionCredentialProvider(HttpRequest<String> request) {
        this.request = request;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        String method = request.method().toUpperCase();
        boolean needsBody = method.equals("POST") || method.equals("PUT") || method.equals("PATCH");
        RequestBody body = needsBody ? RequestBody.create(null, new byte[0]) : null;
        Request req = new Request.Builder().url(request.url()).method(method, body).build();
        try (Response resp = CLIENT.newCall(req).execute()) {
            String text = resp.body() != null ? resp.body().string() : "";
            if (!resp.isSuccessful()) {
                throw new QCloudClientException("credential server answered " + resp.code());
            }
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.has("data") && json.get("data").isJsonObject()) {
                json = json.getAsJsonObject("data");
            }
            return new SessionQCloudCredentials(
                    string(json, "tmpSecretId"), string(json, "tmpSecretKey"), string(json, "sessionToken"),
                    json.get("startTime").getAsLong(), json.get("expiredTime").getAsLong());
        } catch (IOException e) {
            throw new QCloudClientException("cannot reach the credential server", e);
        } catch (RuntimeException e) {
            throw new QCloudClientException("unreadable answer from the credential server", e);
        }
    }

    private static String string(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
