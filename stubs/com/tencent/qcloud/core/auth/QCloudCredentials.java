/*
 * Stand-in for the Tencent Cloud core SDK (not served by any registry): a key pair a request is
 * authorised with.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();

    String getSecretKey();
}
