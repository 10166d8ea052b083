/*
 * Holds one set of temporary cloud credentials (secret id, secret key, session token, start and
 * expiry times) and serves them to the qcloud auth library's lifecycle provider.
 * fetchNewCredentials does no network work. It wraps whatever the fields hold at that moment into
 * a SessionQCloudCredentials each time the base class asks for credentials. Callers can replace
 * any field through the setters so that the next fetch returns the new values. The constructor and
 * the string setters throw on null, so the string fields are never null.
 */
package com.tencent.qshareanchor.manager;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public final class MyCredentialProvider extends BasicLifecycleCredentialProvider {
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    /**
     * Expiry and start are plain longs passed through unchanged. This class neither checks their
     * units nor checks that start comes before expiry.
     */
    private long expiredTime;
    private long startTime;

    public final String getTmpSecretId() {
        return this.tmpSecretId;
    }

    public final void setTmpSecretId(String tmpSecretId) {
        Intrinsics.checkNotNullParameter(tmpSecretId, "<set-?>");
        this.tmpSecretId = tmpSecretId;
    }

    public final String getTmpSecretKey() {
        return this.tmpSecretKey;
    }

    public final void setTmpSecretKey(String tmpSecretKey) {
        Intrinsics.checkNotNullParameter(tmpSecretKey, "<set-?>");
        this.tmpSecretKey = tmpSecretKey;
    }

    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final void setSessionToken(String sessionToken) {
        Intrinsics.checkNotNullParameter(sessionToken, "<set-?>");
        this.sessionToken = sessionToken;
    }

    public final long getExpiredTime() {
        return this.expiredTime;
    }

    public final void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Takes expiredTime before startTime, the reverse of the order used by fetchNewCredentials
     * below.
     */
    public MyCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken, long expiredTime, long startTime) {
        Intrinsics.checkNotNullParameter(tmpSecretId, "tmpSecretId");
        Intrinsics.checkNotNullParameter(tmpSecretKey, "tmpSecretKey");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.expiredTime = expiredTime;
        this.startTime = startTime;
    }

    @Override // com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
    protected QCloudLifecycleCredentials fetchNewCredentials() {
        // SessionQCloudCredentials takes start time before expiry time, so the two longs are
        // swapped relative to this class's constructor. Keep that order if either signature
        // changes.
        return new SessionQCloudCredentials(this.tmpSecretId, this.tmpSecretKey, this.sessionToken, this.startTime, this.expiredTime);
    }
}
