/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): a transfer that failed on
 * this side (no server reachable, I/O error, missing file, no credentials).
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
