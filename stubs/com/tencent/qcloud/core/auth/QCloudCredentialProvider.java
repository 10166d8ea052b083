/*
 * Stand-in for the Tencent Cloud core SDK (not served by any registry): where a service gets the
 * credentials for its requests.
 */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;

    void refresh() throws QCloudClientException;
}
