/*
 * Stand-in for the Tencent Cloud core SDK (not served by any registry): credentials that are only
 * good for a time window.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** True while the current time lies before the end of the window. */
    boolean isValid();
}
