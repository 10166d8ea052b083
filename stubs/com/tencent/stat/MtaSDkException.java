/*
 * Stand-in for the Tencent MTA analytics SDK (not served by any registry): a failure to start
 * the analytics.
 */
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
