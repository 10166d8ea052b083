/*
 * Outcomes reported through onComplete, of which the interceptors here send URI_ERROR and
 * FORBIDDEN.
 */
package com.tencent.qshareanchor.base.router;

public enum Result {
    SUCCESS, URI_ERROR, FORBIDDEN, NOT_FOUND_TARGET, OTHER_ERROR
}
