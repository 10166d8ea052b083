/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): a request the app sends to
 * WeChat; transaction identifies it and comes back in the response.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** Whether the request is complete enough to be sent. */
    public abstract boolean checkArgs();
}
