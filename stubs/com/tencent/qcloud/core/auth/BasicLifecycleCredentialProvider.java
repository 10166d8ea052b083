/*
 * Stand-in for the Tencent Cloud core SDK (not served by any registry): a credential provider that
 * keeps the credentials it fetched and asks fetchNewCredentials() for new ones once they are no
 * longer valid.
 */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() throws QCloudClientException {
        QCloudLifecycleCredentials fresh = fetchNewCredentials();
        if (fresh == null) {
            throw new QCloudClientException("fetchNewCredentials returned no credentials");
        }
        credentials = fresh;
    }
}
