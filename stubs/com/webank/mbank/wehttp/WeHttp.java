/*
 * Stand-in for the WeBank HTTP library (not served by any registry): the entry point that builds
 * GET and POST requests (see WeReq) on one shared OkHttp client.
 */
package com.webank.mbank.wehttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WeHttp {
    private static OkHttpClient client;

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static WeReq get(String url) {
        return new WeReq("GET", url);
    }

    public static WeReq post(String url) {
        return new WeReq("POST", url);
    }
}
