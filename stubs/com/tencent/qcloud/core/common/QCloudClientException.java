/*
 * Stand-in for the Tencent Cloud core SDK (not served by any registry): a failure on this side of
 * the wire, such as credentials that cannot be fetched.
 */
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
