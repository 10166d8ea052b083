/*
 * An ApiResponse subtype whose only constructor passes null to its parent.
 */
package com.tencent.qshareanchor.base.network;

public final class ApiNotNetworkResponse<T extends BaseResponse> extends ApiResponse<T> {
    public ApiNotNetworkResponse() {
        super(null);
    }
}
