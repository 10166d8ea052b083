/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): the states a transfer goes
 * through.
 */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED,
    CANCELED
}
