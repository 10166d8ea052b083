/*
 * Stand-in for the Tencent Cloud COS SDK (not served by any registry): transfer settings. Every
 * upload of this stand-in is one PUT, so there is nothing to set.
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
