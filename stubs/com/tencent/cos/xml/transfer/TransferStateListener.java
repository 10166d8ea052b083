/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): told each state a transfer
 * enters.
 */
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
