/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): a transfer the server
 * refused (a non-2xx answer).
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
