/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): the app's connection to WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The API level the installed WeChat supports. */
    int getWXAppSupportAPI();

    /** Sends a request to WeChat; false when it is incomplete or cannot be delivered. */
    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer in an intent to the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
