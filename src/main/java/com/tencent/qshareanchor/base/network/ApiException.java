/*
 * Runtime exception that carries a string error code next to its message. Both values must be
 * non-null, and the constructor checks this before storing the code.
 */
package com.tencent.qshareanchor.base.network;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
