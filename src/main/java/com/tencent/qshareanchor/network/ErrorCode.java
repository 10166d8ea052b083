package com.tencent.qshareanchor.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 错误码
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
}
