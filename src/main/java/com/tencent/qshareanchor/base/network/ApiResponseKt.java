/*
 * Package-private constants for two negative local error codes, one named for JSON syntax.
 */
package com.tencent.qshareanchor.base.network;

public final class ApiResponseKt {
    static final int LOCAL_ERROR_CODE_JSON_SYNTAX = -2;
    static final int LOCAL_ERROR_CODE_UNDEFINED = -1;
}
