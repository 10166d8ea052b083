/*
 * Stand-in for the Tencent Cloud core SDK (not served by any registry): the description of an HTTP
 * request (URL and method) whose response body is of type T.
 */
package com.tencent.qcloud.core.http;

import java.net.URL;

public class HttpRequest<T> {
    private final URL url;
    private final String method;

    HttpRequest(Builder<T> builder) {
        this.url = builder.url;
        this.method = builder.method;
    }

    public URL url() {
        return url;
    }

    public String method() {
        return method;
    }

    public static class Builder<T> {
        private URL url;
        private String method = "GET";

        public Builder<T> url(URL url) {
            this.url = url;
            return this;
        }

        public Builder<T> method(String method) {
            this.method = method;
            return this;
        }

        public HttpRequest<T> build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpRequest<>(this);
        }
    }
}
