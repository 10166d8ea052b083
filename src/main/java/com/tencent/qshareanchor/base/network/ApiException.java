package com.tencent.qshareanchor.base.network;

import c.f.b.k;

/**
 * Unchecked exception carrying a string error code alongside the message.
 */
public final class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        k.b(code, "code");
        k.b(message, "message");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
